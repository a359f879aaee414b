/*
 * Carries a finished purchase's package name, sku, purchase token, optional order id and channel.
 */
package app.framework.common.ui.payment

data class CompleteOrder(
    @JvmField val packageName: String,
    @JvmField val sku: String,
    @JvmField val purchaseToken: String,
    @JvmField val orderId: String?,
    @JvmField val channel: String,
) {
}
