package com.elritix.data

import app.api.ApiService
import io.reactivex.BackpressureStrategy
import mapper.ModelMapper
import app.model.NewGenreList
import app.model.Recommend as RecommendGroup
import app.model.StoreRecommend
import app.remote.RecommendApi
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class BookRepository2(@JvmField val coreStore: CoreStore) : RecommendApi {
    /**
     * 0 seconds = 0 ms.
     */
    private val duration: Long = TimeUnit.SECONDS.toMillis(0)
    /**
     * 30 minutes = 1800000 ms.
     */
    val cacheTtl: Long = TimeUnit.MINUTES.toMillis(30)

    override fun fetchRecommendBooks(id: String, integer: Int?): Single<StoreRecommend> {
        // A non-null integer overrides the cached sectionId(). The same fallback applies in
        // fetchHotTags and the banner methods.
        val userId = integer ?: coreStore.cacheClient.sectionId()
        val request = coreStore.requestClient
        return (request.e as ApiService).fetchRecommend(id, userId).c(androidx.appcompat.widget.i_2.d)
            .m(ModelMapper.MAPPER_19)
    }

    override fun fetchHotTags(integer: Int?): Flowable<NewGenreList> {
        val userId = integer ?: coreStore.cacheClient.sectionId()
        // BUFFER keeps every emitted genre list for a slow subscriber.
        return Flowable.create(
            BookRepositoryTags(this, userId, 2),
            BackpressureStrategy.BUFFER
        )
            .e(DataMappers.GENRE_LIST)
    }

    override fun fetchBannerItems(
        s: String?,
        integer: Int?,
        integer1: Int?
    ): Single<RecommendGroup> {
        val request = coreStore.requestClient
        // The same user fallback as fetchRecommendBooks. s and integer1 are passed through
        // unchanged, including null.
        val userId = integer ?: coreStore.cacheClient.sectionId()
        return (request.e as ApiService).fetchMoreRecommend(s, userId, integer1).c(androidx.appcompat.widget.i_2.d)
            .m(com.applovin.exoplayer2.e.j.e_2.u)
    }

    /**
     * Unlike fetchBannerItems, this is built from BannerItemsSource as a buffered flowable instead
     * of a single request.
     */
    override fun observeBannerItems(
        s: String?,
        integer: Int?,
        integer1: Int?
    ): Flowable<RecommendGroup> {
        val source = Flowable.create(
            BannerItemsSource(
                integer,
                this,
                s,
                integer1
            ), BackpressureStrategy.BUFFER
        ).l(cb.a_2.c)
        return io.reactivex.internal.operators.flowable.o_2(source, com.applovin.exoplayer2.m.v_2.s)
    }

    override fun fetchCategoryBooks(
        i1: Int,
        i2: Int,
        integer: Int?,
        integer1: Int?
    ): Single<*> {
        val request = coreStore.requestClient
        // The placement string is fixed to "book_end". Callers only choose the numeric arguments.
        return (request.e as ApiService).fetchEndPageBooks(
            "book_end",
            i1,
            i2,
            integer,
            integer1
        ).m(com.applovin.exoplayer2.m.v_2.t)
            .c(androidx.appcompat.widget.i_2.d)
            .m(ModelMapper.MAPPER_17)
    }

    /**
     * integer is passed as given, with no sectionId() fallback, unlike the other methods here.
     */
    override fun fetchRelatedBooks(i1: Int, integer: Int?): Single<RecommendGroup> {
        return (coreStore.requestClient.e as ApiService).fetchRelatedBooks(i1, integer)
            .c(androidx.appcompat.widget.i_2.d)
            .m(com.applovin.exoplayer2.d.x_2.y)
    }
}
