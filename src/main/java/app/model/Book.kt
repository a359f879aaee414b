/*
 * Holds one book's catalogue record: identity, section and author, descriptive text and tags,
 * chapter progress, status, subscription and scoring fields, plus an optional cover image. Fields
 * marked @JvmField are exposed to Java callers as plain fields instead of getters.
 */
package app.model

/**
 * Equality, hashing, copy() and toString use only the constructor fields, so bookId and bookName
 * below are not part of them.
 */
data class Book(
    @JvmField val id: Int,
    @JvmField val sectionId: Int,
    val userId: Int,
    @JvmField val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val shortIntro: String,
    val tags: String,
    @JvmField val updateTime: Long,
    @JvmField val chapterCount: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val wordCount: Int,
    @JvmField val status: Int,
    val className: String,
    @JvmField val subclassName: String,
    @JvmField val wholeSubscribe: Boolean,
    val voteNumber: Int,
    val readNumber: Int,
    val badgeText: String,
    val evaluation: String,
    @JvmField val cover: Image?,
    @JvmField val latestChapterUpdate: Long,
    val bookUpdateState: Boolean,
    @JvmField val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String,
    val totalPv: String,
    val vipBookLabel: Int
) {
    /** The id and name under the names the store screens read them by. */
    @JvmField val bookId: Int = id
    /**
     * This is set from name at construction, and copy() reruns the constructor, so it follows the
     * copied name.
     */
    @JvmField val bookName: String = name

    init {
        Math.ceil((score * 2).toDouble())
    }
}
