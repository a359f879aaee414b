package app.service

import app.comment.PostCommentResult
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
}
