package app.model

data class PaymentOrder(
    val id: String,
    val skuId: String,
    val coin: Int,
    val premium: Int,
    val price: Double,
    val createTime: Long,

    val status: Int,
    val statusDesc: String,
    val expiryTime: Long,
    val channel: String,
    val paypalUrl: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies start with "".
     */
    var note: String = ""
}
