package app.model

data class PaymentResult(
    @JvmField val code: Int,
    @JvmField val message: String,
    val data: DialogRecommend,
    @JvmField val purchaseToken: String,
    @JvmField val skuId: String
) {
    /**
     * Declared in the body, so equals and copy ignore it, and copies start with "".
     */
    @JvmField var tip: String = ""

    /** Java callers set tip through this as well as reading the field. */
    fun setTip(tip: String) {
        this.tip = tip
    }
}
