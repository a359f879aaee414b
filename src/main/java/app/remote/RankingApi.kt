package app.remote

import app.model.Book
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface RankingApi {
    fun fetchBookIds(id: Int, type: String, sectionId: Int?, b: Int?): ReaderCommentSource<UpdateBookList>
    fun fetchMonthlyRanking(id: String, sectionId: Int?): ReaderCommentSource<SubRecommend>
    fun fetchRankingInfo(id: Int, sectionId: Int?): ReaderCommentSource<SubRecommend>
    /**
     * Emits whole lists of StoreRecommend rather than a single value.
     */
    fun fetchRankingList(c: String, id: Int?, flag: Boolean): Flowable<List<StoreRecommend>>
    fun fetchWeeklyRanking(id: Int?, flag: Boolean, page: Int): Flowable<List<StoreRecommend>>
    /**
     * a and b default to null and c defaults to an empty string, so a call may give only id.
     */
    fun fetchRankingBooks(id: Int, a: Int? = null, b: Int? = null, c: String = ""): ReaderCommentSource<List<Book>>
    fun fetchRankingCount(id: Int, c: Int): ReaderCommentSource<*>
}
