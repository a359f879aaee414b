package app.ads

/**
 * All parameters have defaults, so a no-argument constructor exists and unset fields read as zero,
 * false or empty, never null; only cover is nullable. Fields from score onward are val, so change
 * them through copy().
 */
data class BookEntity(
    var bookId: Int = 0,

    var name: String = "",

    var chapterCount: Int = 0,

    var authorName: String = "",

    var authorId: Int = 0,
    var cover: ImageEntity? = null,
    var caption: String = "",
    var shortCaption: String = "",
    var category: String = "",
    var subcategory: String = "",

    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var chapterUpdateTime: Long = 0L,
    var voteNumber: Int = 0,

    var readNumber: Int = 0,
    var status: Int = 0,
    var label: String = "",
    var tags: String = "",

    var wordCount: Int = 0,
    var sectionId: Int = 0,
    var entireSubscribe: Boolean = false,
    var bookUpdateTime: Long = 0L,

    var chapterLatestUpdate: Long = 0L,
    var evaluation: String = "",
    var bookUpdateState: Boolean = false,
    val score: Float = 0f,
    val bookTag: String = "",
    val createTime: Long = 0L,
    val copyright: String = "",
    val isOriginal: Int = 0,
    val ageClass: String = "",
    val authorHomeLink: String = "",
    val totalPv: String = "0",
    val vipBookLabel: Int = 0,
) {

}
