package app.model

data class PaymentResult(
    val code: Int,
    val message: String,
    val data: DialogRecommend,
    val purchaseToken: String,
    val skuId: String
) {
    /**
     * Declared in the body, so equals and copy ignore it, and copies start with "".
     */
    var tip: String = ""
}
