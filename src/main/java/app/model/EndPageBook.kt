/*
 * Holds one recommended book's details, cover, score and preview chapters, with a mutable
 * selection flag beside the immutable constructor fields.
 */
package app.model

/**
 * 推荐书籍
 */
data class EndPageBook(
    val bookId: Int,
    val wordCount: Int,
    val label: String,
    val status: Int,
    val subclassId: Int,
    val authorName: String,
    val shortIntro: String,
    val sectionId: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val name: String,
    val bookAddonIcon: String,
    val intro: String,
    val subclassName: String,
    val readNumber: Int,
    val cover: Image?,
    @JvmField val totalRows: Int,
    val posId: Int,
    val continueChapterId: Int,
    val badgeText: String,
    val recommendText: String,
    val chapters: List<EndPageChapterContent>,
    val score: Float,
    val totalPv: String
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and every copy
     * starts unselected.
     */
    var selected: Boolean = false
}
