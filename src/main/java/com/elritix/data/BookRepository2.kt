/*
 * Serves the RecommendApi feeds (recommendations, hot tags, banners, end-page books and related
 * books) by calling ApiService through coreStore.requestClient.e. Each reply goes through
 * resolveErrors and then a u0_2 mapper. When the user value is null, the code falls back to
 * coreStore.cacheClient.getSection(). The two Flowable feeds are built with Flowable.create over
 * GenreSource or RecommendSource, and each source receives this repository. Both buffer every item
 * the subscriber has not yet requested.
 */
package com.elritix.data

import app.api.ApiService
import io.reactivex.BackpressureStrategy
import com.google.android.play.core.assetpacks.u0_2
import com.elritix.data.network.model.EndPageBookModel
import app.model.NewGenreList
import app.model.Recommend as RecommendGroup
import app.model.StoreRecommend
import app.remote.RecommendApi
import io.reactivex.Flowable
import io.reactivex.Single
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class BookRepository2(@JvmField val coreStore: CoreStore) : RecommendApi {
    private val duration: Long = TimeUnit.SECONDS.toMillis(0)
    /**
     * 30 minutes, which is 1,800,000 ms. It is a plain Java field, so code outside this class can
     * read it.
     */
    @JvmField
    val cacheTtl: Long = TimeUnit.MINUTES.toMillis(30)

    override fun fetchRecommendBooks(id: String, integer: Int?): Single<StoreRecommend> {
        // A null integer means the cached section, so this request never sends a null user value.
        val userId = integer ?: coreStore.cacheClient.getSection()
        val request = coreStore.requestClient
        return (request.e as ApiService).fetchMoreRecommend(id, userId).resolveErrors()
            .map(u0_2::L)
    }

    override fun fetchHotTags(integer: Int?): Flowable<NewGenreList> {
        val userId = integer ?: coreStore.cacheClient.getSection()
        // Unlike observeBannerItems, this chain has no subscribeOn, so GenreSource runs on
        // whatever thread subscribes.
        return Flowable.create(
            GenreSource(this, userId, 2),
            BackpressureStrategy.BUFFER
        )
            .map { ModelMapper.NEW_GENRE_LIST.apply(it) as NewGenreList }
    }

    override fun fetchBannerItems(
        s: String,
        integer: Int?,
        integer1: Int?
    ): Single<RecommendGroup> {
        val request = coreStore.requestClient
        val userId = integer ?: coreStore.cacheClient.getSection()
        // Only the user value gets a fallback; integer1 is passed on as given, null included.
        return (request.e as ApiService).fetchRecommend(s, userId, integer1).resolveErrors()
            .map(u0_2::J)
    }

    /**
     * Unlike fetchBannerItems, this is built from RecommendSource as a buffered flowable instead
     * of a single request.
     */
    override fun observeBannerItems(
        s: String,
        integer: Int?,
        integer1: Int?
    ): Flowable<RecommendGroup> {
        val source = Flowable.create(
            RecommendSource(
                integer,
                this,
                s,
                integer1
            ), BackpressureStrategy.BUFFER
        ).subscribeOn(AppSchedulers.IO)
        return source.map(u0_2::J)
    }

    override fun fetchCategoryBooks(
        i1: Int,
        i2: Int,
        integer: Int?,
        integer1: Int?
    ): Single<*> {
        val request = coreStore.requestClient
        // The raw reply is first mapped to EndPageBookModel and only then checked by
        // resolveErrors. Both integers go out without the cached-section fallback.
        return (request.e as ApiService).fetchEndPageBooks(
            "book_end",
            i1,
            i2,
            integer,
            integer1
        ).map { com.applovin.exoplayer2.m.v_2.mapper17.apply(it) as EndPageBookModel }
            .resolveErrors()
            .map(u0_2::endPageBook)
    }

    override fun fetchRelatedBooks(i1: Int, integer: Int?): Single<RecommendGroup> {
        return (coreStore.requestClient.e as ApiService).fetchHotBooks(i1, integer)
            .resolveErrors()
            .map(u0_2::J)
    }

    private fun <T> Single<T>.resolveErrors(): Single<T> =
        compose(androidx.appcompat.widget.i_2.d) as Single<T>
}
