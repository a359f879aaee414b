package com.elritix.data

import app.model.AdConfig
import model.UserProfile
import app.remote.UserSessionApi
import io.reactivex.Flowable as FlowSource
import io.reactivex.Single as ReaderCommentSource
import session.SessionCheckTransformer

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
        return database.database.adsConfigDao().queryAdConfigs(userId).map(a_2.e)
    }

    override fun fetchUserProfile(page: Int, pageSize: Int): ReaderCommentSource<UserProfile> =
        coreStore.requestClient.e.fetchUser(page, pageSize)
            .compose(SessionCheckTransformer(coreStore))
            .compose(androidx.appcompat.widget.i_2.d)
            .map(com.applovin.exoplayer2.d.x_2.m)
}
