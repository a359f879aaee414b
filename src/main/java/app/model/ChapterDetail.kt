/*
 * Holds one chapter with nullable links to neighbouring ChapterDetail values.
 */
package app.model

/**
 * The generated equals, hashCode and toString recurse through prevChapter and nextChapter.
 */
data class ChapterDetail(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val vip: Int,
    @JvmField val prevChapter: ChapterDetail?,
    @JvmField val nextChapter: ChapterDetail?,
    @JvmField val content: String,
    val hash: Int,
    @JvmField val chapterCode: Int
)
