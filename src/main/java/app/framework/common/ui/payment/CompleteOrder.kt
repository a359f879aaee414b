package app.framework.common.ui.payment

/**
 * Data for one purchase; orderId is the only field that may be null.
 */
data class CompleteOrder(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String?,
    val channel: String,
) {
}
