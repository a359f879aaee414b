package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import app.prediction.ViewFinder as EntityMapper
import app.model.ActOperation
import app.model.PopupAct
import app.remote.SyncApi
import io.reactivex.Flowable as FlowSource
import schedulers.SchedulerProvider

class ActivityRepository(
    @JvmField val coreStore: CoreStore,
) : SyncApi {

    override fun loadBookshelf(page: Int): FlowSource<List<PopupAct>> =
        coreStore.assetPackStore.database.batchDao().observeByPosition(page)
            .map { list -> list.map { it.toModel() } }

    override fun clearCache() {
        val cache = coreStore.cacheClient
        val userId = coreStore.getBalance()
        // The key must match the one saveReadRecord writes, "$prefix:act_splash:$userId". Removal
        // goes directly to MMKV's default instance rather than through cacheClient.
        val prefix = cache.keyPrefix()
        // Only drop the cached splash activity when one is stored
        if (cache.getString("$prefix:act_splash:$userId", "").isNotBlank()) {
            MMKV.defaultMMKV().remove("$prefix:act_splash:$userId")
        }
    }

    override fun saveBookshelfItem(item: PopupAct) {
        // The work is started and not awaited; it runs on the background scheduler, and the caller
        // returns immediately.
        io.reactivex.Completable.fromAction { coreStore.assetPackStore.database.batchDao().update(item.toEntity()) }
            .subscribeOn(SchedulerProvider.BACKGROUND)
            .subscribe()
    }

    override fun saveReadRecord(act: ActOperation) {
        val cache = coreStore.cacheClient
        // Arguments are positional, so their order must follow ActOperationModel's constructor
        // parameters exactly.
        val model = ActOperationModel(
            act.id, act.title, act.desc, act.url, act.groupId, act.startTime, act.endTime, act.updateTime,
            act.popPosition, act.popType, act.popRelationId, act.image, act.cancelRect, act.confirmRect,
            act.type, act.eventId
        )
        val userId = coreStore.getBalance()
        val prefix = cache.keyPrefix()
        val key = "$prefix:act_splash:$userId"
        cache.putString(key, ActOperationModelJsonAdapter(cache.client.serializer).toJson(model))
        // The time key nests the full key, so the prefix appears twice. With prefix "p" and user
        // 42 it is "p:p:act_splash:42:time".
        cache.putLong("$prefix:$key:time", System.currentTimeMillis())
    }

    // No table keeps activity records, so the user's records live in the key-value cache: a read
    // mark per activity, and the state of each activity record by type.
    fun markActRead(id: Int) {
        coreStore.cacheClient.putBoolean("${coreStore.cacheClient.keyPrefix()}:act_read:$id:${coreStore.getBalance()}", true)
    }

    fun saveActRecord(id: Int, type: Int, state: Int) {
        val database = coreStore.cacheClient
        val userId = coreStore.getBalance()
        database.putLong("${database.keyPrefix()}:act_record:$id:$type:$userId", state.toLong())
    }

    /**
     * Returns a plain list: the activity's record of this type when it has the given state, else
     * nothing; nothing is observed afterwards.
     */
    fun loadActRecords(id: Int, type: Int, state: Int): List<*> =
        listOf(actRecordState(id, type)).filter { it == state.toLong() }

    fun loadActRewards(id: Int, type: Int): FlowSource<*> =
        FlowSource.just(actRecordState(id, type))

    private fun actRecordState(id: Int, type: Int): Long = coreStore.cacheClient.run {
        getLong("${keyPrefix()}:act_record:$id:$type:${coreStore.getBalance()}")
    }

    /** A stored pop-up; its two rectangles are kept as '|'-separated numbers. */
    private fun app.ads.PopupAct.toModel(): PopupAct = PopupAct(
        id.toInt(), title.orEmpty(), desc.orEmpty(), image.orEmpty(), url.orEmpty(), startTime, endTime,
        popPosition, icon.orEmpty(), cancelRectF.toRect(), confirmRectF.toRect(), displayTime
    )

    private fun PopupAct.toEntity(): app.ads.PopupAct = app.ads.PopupAct(
        id.toLong(), popPosition, title, desc, image, url, startTime, endTime, icon,
        cancelRectF.joinToString("|"), confirmRectF.joinToString("|"), displayTime
    )

    private fun String?.toRect(): FloatArray =
        if (isNullOrBlank()) FloatArray(0) else split("|").map { it.toFloat() }.toFloatArray()

    /** The reader's bookmarks of one chapter of a book, for one user. */
    fun loadBookmarks(chapterId: Int, bookId: Int, userId: Int): List<app.model.Bookmark> =
        coreStore.assetPackStore.database.taskDao().getChapterBookmarks(chapterId, bookId, userId).map { it.toBookmark() }

    /** The reader's bookmarks of a book for one user, again on every change. */
    fun observeBookmarks(bookId: Int, userId: Int): FlowSource<List<app.model.Bookmark>> =
        coreStore.assetPackStore.database.taskDao().observeBookmarks(bookId, userId)
            .map { bookmarks -> bookmarks.map { it.toBookmark() } }

    private fun app.ads.BookmarkEntity.toBookmark() = app.model.Bookmark(
        bookmarkId, bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId
    )

    /** Removes the current user's bookmark at a position of a chapter. */
    fun deleteBookmarkAt(chapterPosition: Int, chapterId: Int, bookId: Int) {
        coreStore.assetPackStore.database.taskDao()
            .deleteByPosition(chapterPosition, chapterId, bookId, coreStore.getBalance())
    }

    fun deleteBookmark(bookmarkId: Int) {
        coreStore.assetPackStore.database.taskDao().deleteById(bookmarkId)
    }
}
