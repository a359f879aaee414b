package com.google.android.play.core.assetpacks

import android.content.Context
import app.ads.EntityDetail
import app.ads.HistoryOp
import app.ads.Subscribe
import app.bookshelf.AppDatabaseProvider
import app.popup.PopupApi
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.UserVipOwnerModel
import remote.ProviderHolder

/**
 * A local store. The app's own store holds its database provider in c; the user-action store holds
 * the popup API in c and its context in d.
 */
class r0_2 {
    @JvmField
    val c: Any

    @JvmField
    val d: Any?

    constructor(provider: AppDatabaseProvider) {
        c = provider
        d = null
    }

    constructor(context: Context, apiClient: ApiClient) {
        c = ProviderHolder(apiClient.create(PopupApi::class.java))
        d = context
    }

    val database
        get() = (c as AppDatabaseProvider).database

    /** Writes a read record of the book and chapter for the user (time in seconds); chapter and time -1 record a deletion. */
    fun b(userId: Int, bookId: Int, chapterId: Int, readTime: Int) {
        database.tagDao().insert(HistoryOp(uid = userId, bookId = bookId, chapterId = chapterId, readTime = readTime))
    }

    /** The folder that new books of the user's shelf go to: the pinned folder's, else none (the top level, ""). */
    fun f(userId: Int): String = database.metricsDao().getTopFolderName(userId).orEmpty()

    /** Stores the user, replacing the one stored before. */
    fun o(user: EntityDetail) {
        database.settingsStore().saveSettings(user)
    }

    /** The stored signed-in user, or null. */
    fun g(): EntityDetail? = database.settingsStore().getCurrent()

    /** Stores the signed-in user (as [o] does). */
    fun i(user: EntityDetail) = o(user)

    /** Keeps the stored user's balance as the server reports it; nothing without a user. */
    fun q(coin: Int, premium: Int, dedicatedPremium: Int) {
        val store = database.settingsStore()
        val user = store.getCurrent() ?: return
        user.coin = coin
        user.premium = premium
        user.dedicatedPremium = dedicatedPremium
        store.update(user)
    }

    /** Keeps the stored user's membership as the server reports it; nothing without a user. */
    fun p(model: UserVipOwnerModel) {
        val store = database.settingsStore()
        val user = store.getCurrent() ?: return
        user.vipState = model.opening
        user.vipExpiredTime = model.expiryTime
        store.update(user)
    }

    /** Replaces the user's stored purchases of the book with the ones the server reports. */
    fun saveSubscription(userId: Int, bookId: Int, model: BookSubscriptionModel) {
        val store = database.itemRepository()
        store.deleteRange(bookId, userId)
        // A whole-book purchase without chapter ids still leaves one row that marks it.
        val chapterIds = if (model.chapterIds.isEmpty()) intArrayOf(0) else model.chapterIds
        store.saveAll(chapterIds.map { Subscribe(bookId, it, model.wholeSubscrpition, userId) })
    }

    /** Drops the user's stored purchases of the book. */
    fun deleteSubscription(userId: Int, bookId: Int) {
        database.itemRepository().deleteRange(bookId, userId)
    }

    /** Keeps the fetched book in the book cache and hands the stored row on. */
    fun j(book: app.ads.BookEntity): app.ads.BookEntity {
        database.cacheStore().putItem(book)
        return book
    }

    /**
     * Makes the cloud shelf the user's shelf (see [com.applovin.exoplayer2.a.l_2]); emits whether
     * local guest books were missing from it, so that the shelf must be pushed.
     */
    fun m(cloudShelf: List<app.ads.BookShelfEntity>, userId: Int): io.reactivex.Single<Boolean> =
        io.reactivex.Single.just(cloudShelf).map { com.applovin.exoplayer2.a.l_2(this, userId, cloudShelf).apply(it) as Boolean }

    /** Drops the user's stored purchases of the book, so that they are fetched again (after a purchase). */
    fun k(userId: Int, bookId: Int) = deleteSubscription(userId, bookId)

    /** Takes the given chapters out of the user's stored purchases of the book; the others stay. */
    fun l(userId: Int, bookId: Int, chapterIds: IntArray) {
        val store = database.itemRepository()
        database.runInTransaction {
            val kept = store.observeIds(userId, bookId).blockingFirst(IntArray(0)).filter { it !in chapterIds }
            store.deleteRange(bookId, userId)
            store.saveAll(kept.map { Subscribe(bookId, it, false, userId) })
        }
    }

    /** Drops the stored order of the product once the server has verified its purchase. */
    fun d(skuId: String, channel: String) = database.keyValueDao().deleteOrder(skuId, channel)

    /**
     * Starts the user's download of the book again (DownloadStartTask): the record gets [state] and
     * [downloaded] chapters done, stamped now; its chapter stays. [downloading], the chapters still
     * to fetch, has no column in the download table. Nothing happens when the book has no record.
     */
    fun n(bookId: Int, userId: Int, state: Int, downloaded: Int, downloading: Int) {
        val dao = database.recordDao()
        val entity = dao.getDownloadEntity(bookId, userId) ?: return
        dao.updateRecord(userId, bookId, entity.chapterId, state, System.currentTimeMillis(), downloaded)
    }
}
