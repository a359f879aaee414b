package com.elritix.data

import app.model.AdConfig
import app.model.ErrorNotice
import app.framework.common.MultiCallback
import app.model.SectionMap
import app.remote.UserSessionApi
import com.elritix.data.network.model.AdRewardModel
import io.reactivex.Flowable as FlowSource
import io.reactivex.Single as ReaderCommentSource

class AdRepository(
    @JvmField val coreStore: CoreStore
) : UserSessionApi {

    override fun saveToken(page: String) {
        val database = coreStore.assetPackStore
        val userId = coreStore.getBalance()
        // Each record carries the current user and the time of writing in epoch milliseconds.
        database.database.adsConfigDao().insertAdConfig(userId, page, System.currentTimeMillis())
    }

    override fun getServerTime(): Long {
        val cache = coreStore.cacheClient
        val userId = coreStore.getBalance()
        // This key has no cache prefix, unlike the activity keys, and is scoped only by user id.
        return cache.getLong("ads_config_update_time:$userId")
    }

    fun loadAdPages(): FlowSource<List<AdConfig>> {
        val database = coreStore.assetPackStore
        val userId = coreStore.getBalance()
        // Only rows for the current user are observed.
        return database.database.adsConfigDao().queryAdConfigs(userId)
            .map { ModelMapper.AD_CONFIG_LIST.apply(it) as List<AdConfig> }
    }

    /** Reports a watched ad (id, version) and returns the server's notice about its reward. */
    override fun fetchUserProfile(page: Int, pageSize: Int): ReaderCommentSource<ErrorNotice> =
        coreStore.requestClient.e.finishAds(page, pageSize)
            // The reward changes the user's balance, which is read again.
            .doOnSuccess { coreStore.invalidateBalance() }
            .compose(androidx.appcompat.widget.i_2.d)
            .map { it as AdRewardModel; ErrorNotice(it.desc, it.code, it.msg, it.showBookNum, it.isUpdate, it.page) }

    /**
     * Fetches the ad configuration, the signed-in reader's or a visitor's, and stores it (with its refresh time)
     * where [loadAdPages] and [getServerTime] read it.
     */
    fun refreshAdConfigs(): ReaderCommentSource<SectionMap> {
        val api = coreStore.requestClient.e
        val request = if (coreStore.getBalance() > 0) api.fetchAdsList(0) else api.fetchUnloginAds()
        @Suppress("UNCHECKED_CAST")
        return request.map { app.data.mapper.ModelMapper.MAPPER_5.apply(it) as SectionMap }
            .doOnSuccess(MultiCallback(this, 16) as io.reactivex.functions.Consumer<SectionMap>)
    }
}
