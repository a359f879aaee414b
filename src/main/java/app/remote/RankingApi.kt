/*
 * Declares ranking reads: five return a Single that emits once, while fetchRankingList and
 * fetchWeeklyRanking return Flowables and take a forceRefresh flag.
 */
package app.remote

import app.model.Book
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface RankingApi {
    /**
     * Defaults let a call give only page; fetchRankingBooks takes the same optional values in
     * another order, so named arguments keep them apart.
     */
    fun fetchRankingPage(page: Int, channelId: String = "", section: Int? = null, limit: Int? = null): ReaderCommentSource<UpdateBookList>
    fun fetchMonthlyRanking(id: String, sectionId: Int?): ReaderCommentSource<SubRecommend>
    fun fetchRankingInfo(id: Int, sectionId: Int?): ReaderCommentSource<SubRecommend>
    fun fetchRankingList(id: Int?, forceRefresh: Boolean, limit: Int): Flowable<List<StoreRecommend>>
    fun fetchWeeklyRanking(channelId: String, limit: Int?, forceRefresh: Boolean): Flowable<List<StoreRecommend>>
    /**
     * section and limit default to null and channelId to an empty string, so a call may give only page.
     */
    fun fetchRankingBooks(page: Int, section: Int? = null, limit: Int? = null, channelId: String = ""): ReaderCommentSource<List<Book>>
    /**
     * Single<*> leaves the result type unchecked.
     */
    fun fetchRankingCount(id: Int, c: Int): ReaderCommentSource<*>
}
