/*
 * Describes the book a comment points to through Comment.commentBook, with value semantics written
 * out by hand: equals and hashCode both use all six fields, and toString prints them.
 */
package app.comment

import app.model.Image

class CommentBook(
    val bookId: Int,
    val bookName: String,
    val bookStatus: Int,
    val className: String,
    val bookWords: Int,
    val cover: Image?
) {

    override fun toString(): String {
        return "CommentBook(bookId=$bookId, bookName=$bookName, bookStatus=$bookStatus, className=$className, bookWords=$bookWords, cover=$cover)"
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch; cover is compared with
     * its own equals, and two null covers match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentBook) return false
        if (bookId != other.bookId) return false
        if (bookName != other.bookName) return false
        if (bookStatus != other.bookStatus) return false
        if (className != other.className) return false
        if (bookWords != other.bookWords) return false
        if (cover != other.cover) return false
        return true
    }

    /**
     * Folds the fields in with multiplier 31, so books that are equal also hash equal. Starting at
     * bookId 2 gives 62 before bookName is added. A null cover adds 0, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = bookId
        result = 31 * result + bookName.hashCode()
        result = 31 * result + bookStatus
        result = 31 * result + className.hashCode()
        result = 31 * result + bookWords
        result = 31 * result + (cover?.hashCode() ?: 0)
        return result
    }

}
