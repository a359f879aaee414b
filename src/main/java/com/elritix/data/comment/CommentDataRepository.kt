/*
 * Implements the comment service over RxJava Singles. Each method creates a CommentApi from the
 * component's ApiClient, sends one request, composes the chain with i_2.d (directly or through
 * resolveErrors) and maps the reply into app models. Only the reply, vote and first methods set
 * subscribeOn(Schedulers.io()); postComment and getCommentList run wherever the caller subscribes.
 */
package com.elritix.data.comment

import androidx.appcompat.widget.i_2
import com.airbnb.epoxy.k0_2
import com.applovin.exoplayer2.d.ResponseMappers
import com.applovin.exoplayer2.extractor.misc.ReplyMessageMappers
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.ResponseMapper
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import app.comment.Comment
import app.comment.PostCommentResult
import app.model.Message
import app.model.Pagination
import app.network.comment.CommentApi
import io.reactivex.Single as ReaderCommentSource
import io.reactivex.schedulers.Schedulers
import app.service.CommentApi as CommentRepository
import util.ToastUtils

class CommentDataRepository(
    val component: CommentComponent
) : CommentRepository {

    /**
     * Sends deleteComment for the given id on the io scheduler and maps the reply with
     * ResponseMappers.replyMessage.
     */
    override fun getChapters(id: Int): ReaderCommentSource<Message> {
        return component.apiClient.create(CommentApi::class.java)
            .deleteComment(id)
            .subscribeOn(Schedulers.io())
            .compose(i_2.d)
            .map(ResponseMappers.replyMessage)
    }

    override fun postComment(
        target: Int,
        whatChapter: Int,
        otherUserId: Int,
        content: String,
        whatParagraph: Int
    ): ReaderCommentSource<PostCommentResult> {
        // otherUserId is passed as the model's type field and whatChapter as chapterId. The cast
        // throws ClassCastException if POST_COMMENT yields any other type.
        return component.apiClient.create(CommentApi::class.java)
            .postComment(
                commentPost = CommentPostModel(
                    target = target,
                    content = content,
                    type = otherUserId,
                    chapterId = whatChapter,
                    whatParagraph = whatParagraph
                )
            )
            .resolveErrors()
            .map { ResponseMapper.POST_COMMENT.apply(it) as PostCommentResult }
    }

    override fun getCommentList(
        target: Int,
        info: Int?,
        root: Int,
        startId: Int?,
        whatChapter: Int?,
        order: Int
    ): ReaderCommentSource<Pagination<Comment>> {
        // The caller's values fill the target, info, root, startId, whatChapter and order
        // positions, and the other arguments are the same literals on every call.
        return component.apiClient.create(CommentApi::class.java)
            .getCommentList(
                target, info, 2, root, 15, startId, whatChapter, 1, order, 0
            )
            .resolveErrors()
            .map { it.toCommentPage() }
    }

    override fun getCommentReplies(id: Int, limit: Int?, startId: Int?, rootCommentId: Int?)
            : ReaderCommentSource<Pagination<Comment>> {
        // A null limit becomes 15, so getCommentReplies(5, null, null, null) passes 15 as the
        // limit with no start or root id.
        return component.apiClient.create(CommentApi::class.java)
            .getCommentListByChapter(id, rootCommentId, 2, 0, limit ?: 15, startId, 1)
            .resolveErrors()
            .map { it.toNewCommentPage() }
            .map {
                // Gives each comment its own copy, so changes to this page's vote state do not
                // reach the instances the mapper produced.
                it.copy(
                    data = it.data.map { comment ->
                        comment.copy(
                        )
                    }
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * true sends "give" and false sends "cancel" to voteComment.
     */
    override fun getChaptersPaged(id: Int, action: Boolean): ReaderCommentSource<Message> {
        return component.apiClient.create(CommentApi::class.java)
            .voteComment(id, if (action) "give" else "cancel")
            .subscribeOn(Schedulers.io())
            .compose(i_2.d)
            .map(ReplyMessageMappers.commentVoteReply)
    }

    /**
     * Composes with i_2.d and casts back to a Single of T. The cast is unchecked, so the composed
     * result must still be a Single.
     */
    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(i_2.d) as ReaderCommentSource<T>

    companion object {
    // Both extensions pass this page and a lambda mapping data through ToastUtils.toComment to
    // k0_2.S, and they differ only in name.
    @JvmStatic
    fun PaginationModel<CommentModel>.toNewCommentPage(): Pagination<Comment> {
        return k0_2.S(this) {
            data.map { ToastUtils.toComment(it) }
        }
    }

    @JvmStatic
    fun PaginationModel<CommentModel>.toCommentPage(): Pagination<Comment> {
        return k0_2.S(this) {
            data.map { ToastUtils.toComment(it) }
        }
    }
    }
}
