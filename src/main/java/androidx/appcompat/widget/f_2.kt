package androidx.appcompat.widget

import app.api.ApiService
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.request.BookBatchModel
import io.reactivex.Single

/**
 * The app's request client (R8 moved it into this package): the API service that [apiClient]
 * builds, the signed-in user's token on every request, and the calls that several repositories
 * share. [retries] is how often a shared call is tried again after a failure.
 */
class f_2(val apiClient: ApiClient, val retries: Int) {
    val e: ApiService = apiClient.create(ApiService::class.java)

    /** Sets the token sent as Authorization; "" when signed out. */
    fun q(token: String) {
        apiClient.mHeaderInterceptor.authorization = token
    }

    /** The signed-in user's profile. */
    fun i(): Single<UserModel> = e.fetchUserInfo().retry(retries.toLong())

    /** The books with these ids, in one batch request. */
    fun d(bookIds: IntArray): Single<List<BookModel>> =
        e.batchBooks(BookBatchModel(bookIds.toList())).retry(retries.toLong())

    /** A chapter's text; autoBuy unlocks it with the balance when it is paid. */
    fun f(bookId: Int, chapterId: Int, autoBuy: Boolean): Single<ChapterDetailNewModel> =
        e.fetchChapterDetail(bookId, chapterId, if (autoBuy) 1 else 0)

    /** The signed-in user's premium membership. */
    fun getVipOwner(): Single<UserVipOwnerModel> = e.fetchMyVip().retry(retries.toLong())
}
