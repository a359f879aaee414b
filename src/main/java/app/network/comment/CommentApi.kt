/*
 * Retrofit endpoints for listing, voting on, posting and deleting comments. Each returns an RxJava
 * Single, imported as ReaderCommentSource, that emits the parsed response once. Lists are GET
 * queries, voting and deleting send form fields, and a new comment goes as a request body through
 * Retrofit's configured converter.
 */
package app.network.comment

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single as ReaderCommentSource

interface CommentApi {
    /**
     * 查询书评列表
     */
    @GET("v1/comment.list")
    fun getCommentList(
        @Query("comment_target")
        targetId: Int,
        @Query("comment_type")
        type: Int?,
        @Query("list_type")
        listType: Int,
        @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int,
        @Query("chapter_id")
        chapterId: Int?,
        @Query("what_paragraph")
        whatParagraph: Int?,
        @Query("isTotal")
        total: Int,
        @Query("order")
        orderType: Int,
        @Query("limit_vote")
        voteLimit: Int?,
    ):ReaderCommentSource<PaginationModel<CommentModel>>

    /**
     * Same endpoint as getCommentList, but without chapter_id, what_paragraph or limit_vote, and
     * with a nullable order.
     */
    @GET("v1/comment.list")
    fun getCommentListByChapter(
        @Query("comment_target")
        targetId: Int,
        @Query("comment_type")
        type: Int?,
        @Query("list_type")
        listType: Int,
        @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int,
        @Query("order")
        order: Int?,
        @Query("isTotal")
        total: Int,
    ): ReaderCommentSource<PaginationModel<CommentModel>>


    @FormUrlEncoded
    @POST("/v1/comment.vote2")
    fun voteComment(
        @Field("comment_id") commentId: Int,
        @Field("type") type: String,
    ): ReaderCommentSource<MessageModel>

    @POST("v1/comment.post")
    fun postComment(
        @Body
        commentPost: CommentPostModel
    ): ReaderCommentSource<PostCommentResultModel>

    @FormUrlEncoded
    @POST("v1/comment.del")
    fun deleteComment(
        @Field("comment_id")
        commentId: Int,
    ): ReaderCommentSource<MessageModel>

}
