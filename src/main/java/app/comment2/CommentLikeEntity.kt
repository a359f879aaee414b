/*
 * Mutable pair of an integer id and a like flag, defaulting to zero and false.
 */
package app.comment2

data class CommentLikeEntity(
    var id: Int = 0,
    var like: Boolean = false
)
