/*
 * Holds one book's catalog data as a plain value class: identity, author, cover, captions,
 * category, chapter progress, counts, status and update times. Every property has a default, so
 * the class can be built with no arguments, and @JvmField exposes each one to Java as a public
 * field without accessors.
 */
package app.ads

/**
 * The fields from score onward are val and stay fixed after construction, unlike the var fields
 * before them. Equals, hashCode and copy cover every constructor field, including the nested
 * cover.
 */
data class BookEntity(
    @JvmField var bookId: Int = 0,

    @JvmField var name: String = "",

    @JvmField var chapterCount: Int = 0,

    @JvmField var authorName: String = "",

    @JvmField var authorId: Int = 0,
    @JvmField var cover: ImageEntity? = null,
    @JvmField var caption: String = "",
    @JvmField var shortCaption: String = "",
    @JvmField var category: String = "",
    @JvmField var subcategory: String = "",

    @JvmField var lastChapterId: Int = 0,
    @JvmField var lastChapterTitle: String = "",
    @JvmField var chapterUpdateTime: Long = 0L,
    @JvmField var voteNumber: Int = 0,

    @JvmField var readNumber: Int = 0,
    @JvmField var status: Int = 0,
    @JvmField var label: String = "",
    @JvmField var tags: String = "",

    @JvmField var wordCount: Int = 0,
    @JvmField var sectionId: Int = 0,
    @JvmField var entireSubscribe: Boolean = false,
    @JvmField var bookUpdateTime: Long = 0L,

    @JvmField var chapterLatestUpdate: Long = 0L,
    @JvmField var evaluation: String = "",
    @JvmField var bookUpdateState: Boolean = false,
    @JvmField val score: Float = 0f,
    @JvmField val bookTag: String = "",
    @JvmField val createTime: Long = 0L,
    @JvmField val copyright: String = "",
    @JvmField val isOriginal: Int = 0,
    @JvmField val ageClass: String = "",
    @JvmField val authorHomeLink: String = "",
    @JvmField val totalPv: String = "0",
    @JvmField val vipBookLabel: Int = 0,
) {

}
