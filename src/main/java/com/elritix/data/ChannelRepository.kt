/*
 * Implements RankingApi on top of dataSource: most methods call one endpoint on requestClient.e,
 * fill a null section from cacheClient.getSection(), pass the reply through compose(i_2.d) and map
 * it with u0_2. The two Flowable rankings come from Flowable.create sources that buffer their
 * emissions and run on AppSchedulers.IO. getDiscoverChannels adds a string cache in cacheClient,
 * keyed by section and language, in front of its request.
 */
package com.elritix.data

import androidx.appcompat.widget.i_2
import com.applovin.exoplayer2.d.ResponseMappers
import com.google.android.play.core.assetpacks.u0_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.BackpressureStrategy
import app.model.Book
import app.model.DiscoverChannelList
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import app.remote.RankingApi
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class ChannelRepository(
    @JvmField val dataSource: CoreStore
) : RankingApi {


    /**
     * Five minutes, that is 300000 ms.
     */
    @JvmField
    val cacheExpiryMillis = TimeUnit.MINUTES.toMillis(5L)
    /**
     * Zero seconds, so 0 ms.
     */
    @JvmField
    val refreshDelayMillis = TimeUnit.SECONDS.toMillis(0L)


    override fun fetchWeeklyRanking(
        channelId: String,
        limit: Int?,
        forceRefresh: Boolean
    ): Flowable<List<StoreRecommend>> {

        // ExclusiveRecommendSource gets the limit, this repository, channelId and forceRefresh;
        // each emitted list is converted element by element with u0_2.L.
        return Flowable.create(ExclusiveRecommendSource(limit, this, channelId, forceRefresh), BackpressureStrategy.BUFFER)
            .subscribeOn(AppSchedulers.IO)
            .map { model ->
                model.map { m ->
                    u0_2.L(m)
                }
            }
    }

    override fun fetchMonthlyRanking(channelId: String, section: Int?): ReaderCommentSource<SubRecommend> =
        with(dataSource) {
            // A null section is replaced when this method is called, not when the Single is
            // subscribed, so the section current at call time is sent.
            requestClient.e.fetchChannelRecommend(
                channelId,
                section ?: cacheClient.getSection()
            ).resolveErrors().map(u0_2::M)
        }

    override fun fetchRankingInfo(
        id: Int,
        section: Int?
    ): ReaderCommentSource<SubRecommend> =
        with(dataSource) {
            requestClient.e.fetchSubRecommend(
                id,
                section ?: cacheClient.getSection()
            )
                .resolveErrors().map(u0_2::M)
        }


    override fun fetchRankingList(
        id: Int?,
        forceRefresh: Boolean,
        limit: Int
    ): Flowable<List<StoreRecommend>> {
        return Flowable.create(
            StoreRecommendSource(id, this, forceRefresh, limit),
            BackpressureStrategy.BUFFER
        ).subscribeOn(AppSchedulers.IO)
            .map(u0_2::storeRecommends)
    }

    override fun fetchRankingBooks(
        page: Int,
        section: Int?,
        limit: Int?,
        channelId: String
    ): ReaderCommentSource<List<Book>> = with(dataSource) {
        // A null limit becomes 12; the page is passed unchanged.
        requestClient.e.fetchGuessYouLike(
            section ?: cacheClient.getSection(),
            page,
            limit ?: 12,
            channelId
        ).resolveErrors().map(u0_2::books)
    }


    override fun fetchRankingCount(id: Int, limit: Int): ReaderCommentSource<*> =
        with(dataSource) {
            // The second argument is fixed at 10, and the caller's limit goes third.
            requestClient.e.fetchDiscountBooks(
                id,
                10,
                limit
            ).resolveErrors().map(u0_2::L)
        }

    override fun fetchRankingPage(
        page: Int,
        channelId: String,
        section: Int?,
        limit: Int?
    ): ReaderCommentSource<UpdateBookList> = with(dataSource) {
        requestClient.e.fetchUpdateBookList(
            section ?: cacheClient.getSection(),
            page,
            limit ?: 12,
            channelId
        ).resolveErrors().map { UpdateBookList(it.title, u0_2.books(it.list)) }
    }

    /*
     *  频道 分区/栏目
     */
    fun getDiscoverChannels(forceRefresh: Boolean): ReaderCommentSource<DiscoverChannelList> = dataSource.run {
        // The cache is read and parsed when this method is called, even with forceRefresh true, so
        // a cached reply is a snapshot taken at call time.
        val section = cacheClient.getSection()
        val language = cacheClient.getLanguage()
        // Example: section 2 and language en give the key discover_channel_list2en, so each pair
        // of section and language has its own entry.
        val key = "discover_channel_list$section$language"
        val cacheStored = cacheClient.getString(key, "")
        // A blank stored string counts as no cache, and a parse that yields null is treated the
        // same way, so either case leads to a request.
        val model: DiscoverChannelListModel? = if (!cacheStored.isBlank()) {
            DiscoverChannelListModelJsonAdapter(cacheClient.client.serializer).fromJson(cacheStored)
        } else {
            null
        }

        // 有缓存且不强制刷新时直接使用缓存，否则请求接口并写入缓存
        if (!forceRefresh && model != null)
            ReaderCommentSource.just(u0_2.G(model))
        else
            requestClient.e.fetchDiscoverChannels(section)
                .compose(i_2.d)
                .doOnSuccess(DiscoverChannelCacheConsumer(this@ChannelRepository, section))
                .map(ResponseMappers.discoverChannels)
    }

    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(i_2.d) as ReaderCommentSource<T>
}
