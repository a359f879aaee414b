package app.model

/**
 * A plain class: instances compare by identity, not by field values.
 */
class ChapterPurchase(val chapterIds: IntArray,
                      val discountStartTime: Long,
                      val discountEndTime: Long,
                      val discountRelief: String,
                      val vip: Boolean,
                      val discount: String,
                      val originalPrice: String,
                      val realPrice: String,
                      vipPrice: String, //仅作参数，不保存
                      val chapterCount: Int,
                      val buyType: Int,
                      val status: Int) {

    /**
     * All other fields get 0 or empty strings, so buyType and status are 0.
     */
    constructor(chapterIds: IntArray,
                vip: Boolean) : this(
            chapterIds,
            0,
            0,
            "",
            vip,
            "",
            "",
            "",
            "",
            0,
            0,
            0
    )
}
