/*
 * Holds the reply to posting a comment: a numeric code, its description and, when present, the new
 * comment's id in data. Instances are compared and hashed by all three fields.
 */
package app.comment

class PostCommentResult(
    val code: Int,
    val desc: String,
    val data: CommentData?
) {
    override fun toString(): String {
        return "PostCommentResult(code=$code, desc=$desc, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostCommentResult) return false
        if (code != other.code) return false
        if (desc != other.desc) return false
        if (data != other.data) return false
        return true
    }

    /**
     * A null data adds 0, which fits equals, where two null data values count as equal.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + desc.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

}
