package com.elritix.data

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.cache.CacheClient
import app.framework.common.ui.search.result.ResponseMapper
import app.bookshelf.AppDatabaseProvider
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import mapper.ModelMapper
import app.model.User
import app.util2.ReaderCache
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the session state, the shared clients and the event-bus subscriptions. The init block
 * wires the "refresh_balance", "user_detail_vip_info" and "refresh_points" keys.
 */
class CoreStore(context: Context, apiClient: ApiClient) {
    @JvmField val cacheClient = ReaderCache(CacheClient(context))
    @JvmField val assetPackStore = com.google.android.play.core.assetpacks.r0_2(AppDatabaseProvider(context))
    @JvmField val requestClient = androidx.appcompat.widget.f_2(apiClient, 3)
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
        requestClient.q("")
        val appDatabase = (assetPackStore.c as AppDatabaseProvider).database
        appDatabase.settingsStore().init()
        sessionActive = false
    }

    /**
     * Returns the loaded user's userId, or 0 when no user is loaded.
     */
    fun getBalance(): Int {
        val balance = balanceInfo
        return balance?.userId ?: 0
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
        AtomicReference(PublishSubject.f)

        val store = (assetPackStore.c as AppDatabaseProvider).database

        val userChanges = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            store.settingsStore().getLive(),
            UserChangeConsumer(this, 4),
            Functions.d,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        val userSubscription = io.reactivex.internal.operators.flowable.n_2(userChanges).j()

        // Every message from ExceptionTransform clears the session through reset().
        val tokenExpiredErrors = ExceptionTransform.subscribeMessages { reset() }

        // Both subscriptions are held in disposables, so disposing it stops user syncing and the
        // reset trigger together.
        disposables.d(tokenExpiredErrors, userSubscription)

        disposables.b(
            io.reactivex.internal.operators.flowable.i_2(
                KeyedEventBus.observeKey(
                    "refresh_balance",
                    { obj -> obj }
                ),
                ResponseMapper.parseJson
            )
                .m()
                .d(androidx.room.z_2(this, 17))
                .g()
        )

        disposables.b(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                KeyedEventBus.observeKey(
                    "user_detail_vip_info",
                    { obj ->
                        obj
                    }
                ),
                VipInfoMapper(this, 0),
                Functions.d,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
                .g()
        )

        disposables.b(
            io.reactivex.internal.operators.flowable.i_2(
                KeyedEventBus.observeKey(
                    "refresh_points",
                    { obj -> obj }
                ),
                ModelMapper.MAPPER_21
            )
                .m()
                .d(androidx.room.f_2(this, 20))
                .g()
        )
    }
}
