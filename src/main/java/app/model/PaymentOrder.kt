/*
 * Immutable order record with sku, amounts, price, times, status and channel data, plus two fields
 * set after construction.
 */
package app.model

data class PaymentOrder(
    @JvmField val id: String,
    @JvmField val skuId: String,
    val coin: Int,
    val premium: Int,
    val price: Double,
    val createTime: Long,

    val status: Int,
    val statusDesc: String,
    val expiryTime: Long,
    @JvmField val channel: String,
    @JvmField val paypalUrl: String
) {
    /**
     * note and purchaseToken are body properties, so equals, hashCode and copy leave them out, and
     * both start empty.
     */
    @JvmField var note: String = ""
    @JvmField var purchaseToken: String = ""
}
