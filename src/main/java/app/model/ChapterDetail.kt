package app.model

/**
 * equals, hashCode and toString walk prevChapter and nextChapter, so those links must not loop
 * back.
 */
data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail?,
    val nextChapter: ChapterDetail?,
    val content: String,
    val hash: Int,
    val chapterCode: Int
)
