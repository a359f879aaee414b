package androidx.appcompat.widget

import api.SearchApi
import app.api.ApiService
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SearchHotModel
import io.reactivex.Single

/**
 * The app's request client (R8 moved it into this package): the API service that [apiClient]
 * builds, the signed-in user's token on every request, and the calls that several repositories
 * share. [retries] is how often a shared call is tried again after a failure.
 */
class RequestClient(val apiClient: ApiClient, val retries: Int) {
    @JvmField val e: ApiService = apiClient.create(ApiService::class.java)

    /** Sets the token sent as Authorization; "" when signed out. */
    fun setToken(token: String) {
        apiClient.mHeaderInterceptor.authorization = token
    }

    /** The signed-in user's profile. */
    fun fetchUserInfo(): Single<UserModel> = e.fetchUserInfo().retry(retries.toLong())

    /** The books with these ids, in one batch request. */
    fun batchBooks(bookIds: IntArray): Single<List<BookModel>> =
        e.batchBooks(BookBatchModel(bookIds.toList())).retry(retries.toLong())

    /** A chapter's text; autoBuy unlocks it with the balance when it is paid. */
    fun fetchChapterDetail(bookId: Int, chapterId: Int, autoBuy: Boolean): Single<ChapterDetailNewModel> =
        e.fetchChapterDetail(bookId, chapterId, if (autoBuy) 1 else 0)
            .map { com.elritix.data.ChapterMapper(bookId, 1).apply(it) as ChapterDetailNewModel }

    /** The signed-in user's premium membership. */
    fun getVipOwner(): Single<UserVipOwnerModel> = e.fetchMyVip().retry(retries.toLong())

    /** The books recommended on an app page ("init_bookshelf": a new user's first shelf). */
    fun fetchRecommend(appPage: String, section: Int, num: Int?): Single<RecommendModel> =
        e.fetchRecommend(appPage, section, num).retry(retries.toLong())

    /** The search calls: books by keyword, tag or name, and the filter sections. */
    val search: SearchApi by lazy { apiClient.create(SearchApi::class.java) }

    /** The words searched most. */
    fun fetchHotSearchWords(): Single<SearchHotModel> = e.fetchHotSearchWords()

    /** The hot keywords of a reading section. */
    fun fetchHotKeywords(section: Int): Single<Array<String>> = e.fetchHotKeywords(section)

    /** Up to [num] book names of a section to show in the empty search box. */
    fun fetchSearchPlaceholders(section: Int, num: Int): Single<PlaceholderListModel> = e.fetchSearchPlaceholders(section, num)

    /** The API service, as the ranking dispatcher names it (the same as [e]). */
    @JvmField val api: ApiService = e
}
