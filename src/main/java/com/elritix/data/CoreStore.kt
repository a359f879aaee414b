package com.elritix.data

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.cache.CacheClient
import app.bookshelf.AppDatabaseProvider
import io.reactivex.internal.functions.Functions
import app.model.User
import app.util2.ReaderCache

/**
 * Holds the session state, the shared clients and the event-bus subscriptions. The init block
 * wires the "refresh_balance", "user_detail_vip_info" and "refresh_points" keys.
 */
class CoreStore(context: Context, apiClient: ApiClient) {
    @JvmField val cacheClient = ReaderCache(CacheClient(context))
    @JvmField val assetPackStore = com.google.android.play.core.assetpacks.r0_2(AppDatabaseProvider(context))
    @JvmField val requestClient = androidx.appcompat.widget.RequestClient(apiClient, 3)
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField var userId = 0
    @JvmField var balanceInfo: User? = null
    @JvmField var token: String? = null
    var sessionActive: Boolean = false

    /**
     * Clears the in-memory session, blanks the request client's value and clears every stored
     * user's token. Subscribers of getLive() therefore see no signed-in user.
     */
    fun reset() {
        userId = 0
        balanceInfo = null
        token = null
        requestClient.setToken("")
        val appDatabase = (assetPackStore.c as AppDatabaseProvider).database
        appDatabase.settingsStore().init()
        sessionActive = false
    }

    /**
     * Returns the loaded user's userId, or 0 when no user is loaded.
     */
    fun getBalance(): Int {
        val balance = balanceInfo
        return balance?.id ?: 0
    }

    /**
     * Emits only when a user is loaded. The "refresh_balance" subscription in init handles the
     * key.
     */
    fun invalidateBalance() {
        if (balanceInfo != null) {
            KeyedEventBus.emitKey("refresh_balance")
        }
    }

    /**
     * Property initializers above run first, so assetPackStore, requestClient and disposables are
     * already set when this block uses them.
     */
    init {
        val store = (assetPackStore.c as AppDatabaseProvider).database

        // The signed-in user row becomes the session: its profile, its id and its token.
        val userSubscription = store.settingsStore().getLive()!!
            .subscribe({ row ->
                val user = com.google.android.play.core.assetpacks.u0_2.userOf(row as app.ads.EntityDetail)
                balanceInfo = user
                userId = user.id
                token = row.token
                requestClient.setToken(row.token.orEmpty())
                sessionActive = true
            }, { it.printStackTrace() })

        // Every message from ExceptionTransform clears the session through reset().
        val tokenExpiredErrors = ExceptionTransform.subscribeMessages { reset() }

        // Both subscriptions are held in disposables, so disposing it stops user syncing and the
        // reset trigger together.
        disposables.addAll(tokenExpiredErrors, userSubscription)

        // The profile (balance, coins, premium) is fetched again and stored with the same token.
        disposables.add(
            KeyedEventBus.observeKey("refresh_balance") { balanceInfo }
                .flatMapMaybe {
                    requestClient.fetchUserInfo()
                        .doOnSuccess { model ->
                            val current = store.settingsStore().getCurrent()
                            // As fetchDiskUsage: stored only over the same reader's signed-in row.
                            if (current?.uid == model.id) assetPackStore.o(com.google.android.play.core.assetpacks.u0_2.entityOf(model, current?.token ?: model.token))
                        }
                        .toMaybe()
                        .onErrorComplete()
                }
                .subscribe({}, { it.printStackTrace() })
        )

        // A newly cached VIP detail updates the stored user's membership.
        disposables.add(
            KeyedEventBus.observeKey("user_detail_vip_info") {
                cacheClient.getUserVipOwner("vip_detail_info:user:${getBalance()}")
            }
                .subscribe({ assetPackStore.p(it) }, { it.printStackTrace() })
        )

        // The membership is fetched again and kept on the stored user.
        disposables.add(
            KeyedEventBus.observeKey("refresh_points") { balanceInfo }
                .flatMapMaybe {
                    requestClient.getVipOwner()
                        .doOnSuccess { assetPackStore.p(it) }
                        .toMaybe()
                        .onErrorComplete()
                }
                .subscribe({}, { it.printStackTrace() })
        )
    }

    /** The local store (database provider in c), as the Java dispatchers name it. */
    @JvmField val local = assetPackStore

    /** Whether the user's membership renews by itself (an auto-renewing purchase with a token). */
    @JvmField var vipActive = false

    /** The request client, as the Java dispatchers name it. */
    @JvmField val remote = requestClient

    /** The local store, as the download and ad dispatchers name it. */
    @JvmField val localDataSource = assetPackStore

    /** The local store, as the ad dispatchers name it. */
    @JvmField val holder = assetPackStore

    /** The loaded user's id, or 0 (see [getBalance]). */
    fun getUserId(): Int = getBalance()

    /**
     * Loads the stored signed-in user into the session now when the live subscription has not
     * delivered it yet; nothing when a user is loaded or none is stored.
     */
    fun ensureUser() {
        if (balanceInfo != null) return
        val row = assetPackStore.g() ?: return
        val user = com.google.android.play.core.assetpacks.u0_2.userOf(row)
        balanceInfo = user
        userId = user.id
        token = row.token
        requestClient.setToken(row.token.orEmpty())
        sessionActive = true
    }

    /** The cache client, as the order dispatchers name it. */
    @JvmField val cache = cacheClient
}
