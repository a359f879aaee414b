/*
 * Supplies ranking tabs and ranked book pages for the RankApi interface. Tabs come from an
 * Observable built on s_2 with this repository, buffered into a Flowable on the IO scheduler and
 * mapped to RankingTabList. A page is one ApiService request mapped with ResponseMapper.mapper24.
 */
package com.elritix.data

import app.api.ApiService
import app.framework.common.ui.search.result.ResponseMapper
import io.reactivex.BackpressureStrategy
import app.model.RankingBookList
import app.model.RankingTabList
import app.remote.CommentApi as RankApi
import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.Single
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class RankRepository(@JvmField val coreStore: CoreStore) : RankApi {
    /**
     * 6 hours, which is 21,600,000 ms, kept as a plain Java field.
     */
    @JvmField
    val cacheTtl: Long =
        TimeUnit.HOURS.toMillis(6)

    override fun fetchComments(integer: Int?): Flowable<RankingTabList> {
        return Observable.create(com.applovin.exoplayer2.a.s_2(integer, this, 5)).toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(AppSchedulers.IO)
            .map { ModelMapper.RANKING_TAB_LIST.apply(it) as RankingTabList }
    }

    override fun fetchCommentsPage(
        integer: Int?,
        rankId: String?,
        integer1: Int?,
        page: Int,
        pageSize: Int
    ): Single<RankingBookList> {
        val request = coreStore.requestClient
        val userId = integer1 ?: coreStore.cacheClient.getSection()

        // A null rankId is sent as an empty string, and a null integer1 is replaced by the cached
        // section; integer goes out unchanged.
        return (request.e as ApiService).fetchRankingBookList(integer, rankId.orEmpty(), userId, page, pageSize)
            .compose(androidx.appcompat.widget.i_2.d)
            .map { ResponseMapper.mapper24.apply(it) as RankingBookList }
    }
}
