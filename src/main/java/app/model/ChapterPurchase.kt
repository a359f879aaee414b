/*
 * Holds purchase data for an array of chapter ids, with a discount time window, string prices, a
 * count, a type and a status; as a plain class rather than a data class, it compares by identity.
 */
package app.model

class ChapterPurchase(@JvmField val chapterIds: IntArray,
                      @JvmField val discountStartTime: Long,
                      val discountEndTime: Long,
                      val discountRelief: String,
                      @JvmField val vip: Boolean,
                      @JvmField val discount: String,
                      @JvmField val originalPrice: String,
                      @JvmField val realPrice: String,
                      vipPrice: String, //仅作参数，不保存
                      @JvmField val chapterCount: Int,
                      @JvmField val buyType: Int,
                      @JvmField val status: Int) {

    /**
     * Builds an instance from only the ids and vip flag, leaving every number zero and every
     * string empty.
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
