/*
 * Immutable value holding a payment reply's code, messages, amounts and order.
 */
package app.model

data class PaymentMessage(
    val code: Int,
    val desc: String,
    val message: String,
    val coin: Int,
    val premium: Int,
    val orderType: Int,
    val orderPrice: String
)
