/*
 * Immutable record of one chapter's book id, chapter id, Long time and title.
 */
package app.model

data class BatchSubscribeDetail(
    val bookId: Int,
    val chapterId: Int,
    val time: Long,
    val chapterTitle: String
)
