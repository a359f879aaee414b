/*
 * Wraps the id string returned for a posted comment, with equality and hashing based only on that
 * id.
 */
package app.comment

class CommentData(val commentId: String) {
    override fun toString(): String {
        return "CommentData(commentId=$commentId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentData) return false
        if (commentId != other.commentId) return false
        return true
    }

    override fun hashCode(): Int {
        return commentId.hashCode()
    }

}
