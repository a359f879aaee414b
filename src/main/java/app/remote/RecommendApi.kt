/*
 * Declares recommendation reads; fetchBannerItems and observeBannerItems share parameters and null
 * defaults, one emitting a Recommend once through a Single, the other through a Flowable.
 */
package app.remote

import app.model.NewGenreList
import app.model.Recommend
import app.model.StoreRecommend
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface RecommendApi {
    fun fetchBannerItems(id: String, codeMicroseconds: Int? = null, tabType: Int? = null): ReaderCommentSource<Recommend>
    /**
     * Returns Single<*>, so the emitted value's type is unchecked.
     */
    fun fetchCategoryBooks(bookId: Int, a: Int, sectionId: Int?, b: Int?): ReaderCommentSource<*>
    fun fetchHotTags(id: Int?): Flowable<NewGenreList>
    fun fetchRecommendBooks(id: String, page: Int?): ReaderCommentSource<StoreRecommend>
    fun observeBannerItems(id: String, codeMicroseconds: Int? = null, tabType: Int? = null): Flowable<Recommend>
    fun fetchRelatedBooks(id: Int, page: Int?): ReaderCommentSource<Recommend>
}
