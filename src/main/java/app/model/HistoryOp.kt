/*
 * Mutable record of a book and chapter with readTime; equality tracks current values.
 */
package app.model

data class HistoryOp(var id: Long, var bookId: Int, var chapterId: Int, var readTime: Int)
