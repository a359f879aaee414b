package app.model

data class ChapterDownloadItem(
        val chapterNum: Int,
        val chapterTitle: String,
        val chapterCodeDesc: String,
        val count: Int,
        val discount: Float,
        val discountRelief: String,
        val ifDiscountPrice: Int,
        val originPrice: Int,
        val realPrice: Int,
        val discountReliefZH: String,
        val chapterId: Int) {
    /**
     * Kept out of the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var selected = false
}
