package app.service

import app.comment.Comment
import app.comment.PostCommentResult
import app.model.Pagination
import app.model.Message
import io.reactivex.Single as ReaderCommentSource

interface CommentApi {
    fun getChapters(bookId: Int): ReaderCommentSource<Message>

    fun postComment(target: Int, parentId: Int, type: Int, content: String, top: Int): ReaderCommentSource<PostCommentResult>
    
    /**
     * A null filter is passed through unchanged. The star-projected result gives callers elements
     * typed only as Any?.
     */
    fun getCommentList(
        target: Int,
        targetId: Int?,
        type: Int,
        sender: Int?,
        top: Int?,
        pageSize: Int
    ): ReaderCommentSource<*>
            
    fun getCommentReplies(
        commentId: Int,
        pageSize: Int?,
        pageNum: Int?,
        sender: Int?
    ): ReaderCommentSource<*>

    fun getChaptersPaged(bookId: Int, ascOrder: Boolean): ReaderCommentSource<Message>

    /** Deletes one of the user's comments (getChapters under the name the screens call). */
    fun deleteComment(commentId: Int): ReaderCommentSource<Message> = getChapters(commentId)

    /** Likes a comment, or takes the like back (getChaptersPaged under the name the screens call). */
    fun vote(commentId: Int, give: Boolean): ReaderCommentSource<Message> = getChaptersPaged(commentId, give)

    /** The first [limit] comments of a book's first page of one type, in the given order. */
    @Suppress("UNCHECKED_CAST")
    fun getComments(bookId: Int, limit: Int, type: Int, order: Int): ReaderCommentSource<Pagination<Comment>> =
        (getCommentList(bookId, type, 0, null, null, order) as ReaderCommentSource<Pagination<Comment>>)
            .map { it.copy(data = it.data.take(limit)) }

    /** [vote] under the name the comment lists call. */
    fun voteComment(commentId: Int, give: Boolean): ReaderCommentSource<Message> = vote(commentId, give)
}
