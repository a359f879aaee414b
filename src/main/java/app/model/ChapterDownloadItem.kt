/*
 * Describes one chapter's download entry with its pricing figures and chapter identity.
 */
package app.model

data class ChapterDownloadItem(
        @JvmField val chapterNum: Int,
        val chapterTitle: String,
        val chapterCodeDesc: String,
        @JvmField val count: Int,
        val discount: Float,
        val discountRelief: String,
        val ifDiscountPrice: Int,
        val originPrice: Int,
        @JvmField val realPrice: Int,
        val discountReliefZH: String,
        @JvmField val chapterId: Int) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this mutable flag.
     */
    @JvmField var selected = false
}
