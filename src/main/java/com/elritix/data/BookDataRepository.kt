package com.elritix.data

import androidx.appcompat.widget.i_2
import app.ads.BookLibraryEntity
import app.ads.EntityDetail
import app.ads.ReadingStat
import app.data.converter.ResultMapper
import app.data.mapper.ModelMapper
import app.db.ClearHistoryAction
import app.framework.common.ads.TaggedCallback
import app.framework.common.ads.TaggedListAction
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.download.DownloadRecordTask
import app.framework.common.ui.library.EventEmitRunnable
import app.framework.common.ui.search.result.ResponseMapper
import app.model.Book
import app.model.BookAndExtension
import app.model.DedicatedData
import app.model.NewBook
import app.model.Score
import app.model.FanRanksList
import app.model.LastPageBookInfo
import app.model.PromptInfo
import app.model.RewardTopThree
import app.model.ChapterDetail
import app.model.ChapterDownloadList
import app.model.Chapter
import app.model.BatchSubscribeInfo
import app.model.ChapterPurchase
import app.model.Download
import app.model.HistoryOp
import app.model.TortBookInfo
import app.model.ReadLog
import app.model.Message
import app.model.BookReward
import app.remote.BookApi
import com.airbnb.epoxy.k0_2
import com.google.android.play.core.assetpacks.u0_2
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.math.min

class BookDataRepository(@JvmField val session: CoreStore) : BookApi {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
     */
    val cacheTime = 30 * 60 * 1000L

    /**
     * Posted on KeyedEventBus by the chapter handlers after each saveChapterDetail, and observed
     * by getCachedChapterIds so its set of cached chapter keys is rebuilt.
     */
    val cachedChapterIdsKey = "cached_chapter_ids"

    override fun fetchBookById(bookId: Int): Single<BookAndExtension?> {
        return fetchBookShelfState(bookId)
            .map(BookByIdMapper(this, bookId))
    }

    override fun fetchBookIds(bookId: IntArray, no: Boolean): Single<List<Int>?> {
        return session.requestClient.d(bookId)
            .flatMap(BookIdsMapper(this, no))
            .map(ModelMapper.toIdList)
            .compose(i_2.d)
    }

    override fun fetchRecommendBooks(bookId: Int, page: Int): Single<List<BookReward?>?> {
        return session.requestClient.e.recommendBooks(bookId, 0, page).map(DataMappers.toRecommendBooks)
    }

    override fun fetchBookStatus(bookIds: Int): Single<FanRanksList?> {
        return session.requestClient.e.bookPage(bookIds, 20).map(ModelMapper.toBookPage)
    }

    override fun fetchBookExtra(bookIds: Int): Single<ReadLog?> {
        return session.requestClient.e.bookExtra(bookIds).compose(
            i_2.d
        ).map(com.applovin.exoplayer2.e.j.e_2.q)
    }

    /**
     * doOnComplete comes before onErrorComplete, so ChapterDownloadAction runs only after a
     * successful request. A failed request, or a throwing action, still completes, so callers
     * never get an error.
     */
    override fun downloadChapters(bookId: Int, chapterIds: IntArray): Completable {
        return session.requestClient.e
            .batchChapters(
                ChapterBatchModel(
                    bookId,
                    chapterIds,
                    true,
                    1
                )
            )
            .ignoreElement()
            .doOnComplete(ChapterDownloadAction(this, bookId, chapterIds))
            .onErrorComplete()
    }

    /**
     * This is fire-and-forget. The action runs on the io scheduler, and the caller gets no
     * completion or error signal.
     */
    override fun updateBookInfo(bookId: Int, value1: Int, value2: String?, value3: Int, value4: Int?) {
        ChapterCacheAction(this, bookId, value1, value2, value3, value4).run {
            Completable.fromAction(this).subscribeOn(Schedulers.io())
        }.subscribe()
    }

    override fun saveDownloadRecord(chapterId: Int, bookId: Int, downloadInfo: Map<String, Int>): Completable {
        return Completable.fromAction(
            DownloadRecordTask(
                this,
                chapterId,
                bookId,
                downloadInfo
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun fetchBookRelation(bookId: Int, userId: Int): Single<List<BookReward?>?> {
        return session.requestClient.e.relatedBooks(bookId, 1, 15, userId).map(DataMappers.toRelatedBooks)
    }

    /**
     * The list is sent as an array, and an empty list sends an empty array.
     */
    fun deleteCloudHistory(value: List<String>): Single<Message?> {
        return session.requestClient.e.deleteHistory(
            HistoryCloudDelete(value.toTypedArray())
        ).map(ResponseMapper.toDeleteHistoryResult)
    }

    fun fetchChapterAccess(bookId: Int, chapterId: Int, asRead: Boolean, unlock: Boolean): Single<ChapterDetailNewModel> {
        return Single.fromCallable(
            ChapterDetailNewCallable(
                this,
                bookId,
                chapterId,
                asRead,
                unlock
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(i_2.d)
    }

    /**
     * The key combines session.getBalance(), which this class also uses as the user id, with the
     * book id, as in "download_chapters:42_7". A missing, blank or unparsable value gives an empty
     * list.
     */
    fun getDownloadedChapterIds(bookId: Int): List<Int?> {
        val cache = session.cacheClient
        val chapterIds = cache.getString("download_chapters:${session.getBalance()}_$bookId","")
        if (chapterIds.isNullOrBlank()) return emptyList()
        return k0_2.u(cache.client.getSerializer(), Int::class.javaObjectType, chapterIds)?.map { it.toInt() }
            ?: emptyList()
    }

    fun getReadingHistory(): List<HistoryOp?> {
        val dao = session.assetPackStore.database.historyDao()
        // Keep only the first entry for each key
        val values = dao.getAll(session.getBalance()).distinctBy { it.key }.map {
            // A null row id is stored as 0L.
            HistoryOp(it.id ?: 0L, it.key, it.detail, it.extra)
        }
        return values
    }

    fun fetchBookRecommendation(bookId: Int, count: Int?): Single<ChapterDownloadList?> {
        return session.requestClient.e.chapterDownloadList(bookId, count).map(DataMappers.toChapterDownloadList)
    }

    /**
     * ChapterListAction sees the result before the final map, and only on success.
     */
    fun fetchBookChapters(bookId: Int, chaperIndex: Int, value3: Boolean): Single<ChapterDetail?> {
        return Single.fromCallable(
            ChapterListCallable(this, bookId, chaperIndex, value3)
        ).subscribeOn(Schedulers.io()).compose(i_2.d)
            .doOnSuccess(ChapterListAction(this, bookId, chaperIndex))
            .map(com.applovin.exoplayer2.d.x_2.r)
    }

    fun observeDownloadTasks(): Flowable<List<Download?>?> {
        val dao = session.assetPackStore.database.recordDao()
        return dao.observeAll(session.getBalance()).map(com.applovin.exoplayer2.d.x_2.t)
    }

    /**
     * The original list of books is passed into TaggedListAction along with the response.
     */
    fun saveCloudHistory(books: List<String>): Single<Message?> {
        return session.requestClient.e.saveHistory(
            HistoryCloudSave(books.toTypedArray())
        ).flatMap(TaggedListAction(books, 22))
            .map(DataMappers.toSaveHistoryResult)
    }

    /**
     * This writes to the same key that getDownloadedChapterIds reads. An empty list is stored as
     * an empty serialized list, and that reads back as empty.
     */
    fun saveDownloadedChapterIds(bookId: Int, chapterIds: List<Int>) {
        val cache = session.cacheClient
        cache.setString(
            "download_chapters:${session.getBalance()}_$bookId",
            k0_2.x(
                cache.client.getSerializer(),
                Int::class.javaObjectType,
                chapterIds.map { it }
            )
        )
    }

    /**
     * The reading time is capped by the seconds elapsed since the bookId value. For example, if
     * now is 1000 s past it and readingTime is 1200, only 1000 is added. With no current chapter,
     * the chapter id falls back to 0.
     */
    fun updateReadingTime(bookId: Int, readingTime: Int) {
        val chapterId = session.assetPackStore.g()?.id ?: 0
        // Never count more seconds than have passed since the given start time
        val finalReadTime = min(
            readingTime,
            (System.currentTimeMillis() / 1000 - bookId).toInt()
        )
        val dao = session.assetPackStore.database.readingStatDao()
        val stats = dao.find(chapterId, bookId)
        // A first record starts both counters at the capped time. Later calls add the same amount
        // to readTime and totalReadTime.
        if (stats == null) {
            dao.insert(ReadingStat(bookId, chapterId, finalReadTime, finalReadTime))
        } else {
            dao.update(
                stats.copy(
                    readTime = stats.readTime + finalReadTime,
                    totalReadTime = stats.totalReadTime + finalReadTime,
                )
            )
        }
    }

    /**
     * The clear runs inside runInTransaction, so its work is applied as a single transaction.
     */
    fun clearCachedHistory() {
        session.assetPackStore.let { store ->
            val runnable = ClearHistoryAction(store, session.getBalance())
            store.database.runInTransaction(runnable)
        }
    }

    fun updateHistory(userId: Int, chapterId: Int, bookId: Int, chaper: Int) {
        val store = session.assetPackStore
        val balance = session.getBalance()
        store.n(userId, balance, chapterId, bookId, chaper)
    }

    override fun fetchBookShelfState(bookId: Int, fromCache: Boolean): Single<Book?> {
        return Single.fromCallable(BookCacheCallable(this, bookId, fromCache))
            .subscribeOn(Schedulers.io())
    }

    override fun fetchBookStats(bookId: Int): Single<LastPageBookInfo?> {
        return session.requestClient.e.bookStatus(bookId).map(ModelMapper.unwrapBookStatus).compose(
            i_2.d
        ).map(com.applovin.exoplayer2.e.j.e_2.n)
    }

    /**
     * onErrorComplete comes before doOnComplete here, so EventEmitRunnable also runs when the
     * markRead request fails, and callers never see an error.
     */
    override fun markBookRead(bookId: Int, chapterId: Int): Completable {
        return session.requestClient.e.markRead(bookId, chapterId).ignoreElement().onErrorComplete()
            .doOnComplete(
                EventEmitRunnable(
                    this,
                    2
                )
            )
    }

    /**
     * Only the history rows of the current user id are cleared.
     */
    override fun clearBookCache() {
        session.assetPackStore.let { store ->
            store.database.historyDao().clear(session.getBalance())
        }
    }

    override fun fetchBookRankingList(bookId: Int, userId: Int, no: Boolean, sync: Boolean): Single<List<Book?>?> {
        return Single.fromCallable(BookQueryCallable(this, bookId, userId, sync, no))
            .subscribeOn(Schedulers.io())
            .compose(i_2.d)
    }

    override fun fetchBookChapters(bookId: Int): Single<Score?> {
        return session.requestClient.e.bookChapters(bookId).map(ResultMapper.toBookChapters)
    }

    override fun fetchBookTags(bookId: Int): Single<RewardTopThree?> {
        return session.requestClient.e.bookTags(bookId).map(ResponseMapper.toBookTags)
    }

    /**
     * The store call and the library delete both use the same user id, so other users' rows for
     * this book are untouched.
     */
    override fun deleteBookHistory(bookId: Int) {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            store.b(userId, bookId, -1, -1)
            store.database.sessionDao().delete(userId, bookId)
        }
    }

    override fun fetchBookSearchResult(bookId: Int, userID: Int): Single<Message?> {
        return session.requestClient.e.searchResult(bookId, userID).compose(i_2.d)
            .map(ResponseMapper.toSearchResult)
    }

    override fun removeBookFromShelf(bookId: Int) {
        // Both the book cache and the chapter cache for this book are emptied.
        session.cacheClient.client.bookCache(bookId).clearAll()
        session.cacheClient.client.chapterCache(bookId).clearAll()
    }

    override fun observeBookChapters(bookId: Int): Flowable<ChapterPurchase?> {
        return Flowable.fromCallable(
            BookRemoveRunnable(
                this,
                bookId
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun fetchBookSummary2(bookId: Int): Single<PromptInfo?> {
        return session.requestClient.e.bookSummary(bookId).map(com.applovin.exoplayer2.m.v_2.l).compose(
            i_2.d
        )
    }

    /**
     * This is an upsert for the current user. An existing library row has only its autoBuy
     * changed. Otherwise a new row is created with just bookId, autoBuy and userId set.
     */
    override fun setBookAutoBuy(bookId: Int, autoBuy: Boolean) {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            val dao = store.database.sessionDao()
            val bookInfo = dao.find(userId, bookId)
            if (bookInfo != null) {
                dao.updateAutoBuy(userId, bookId, autoBuy)
            } else {
                dao.insert(
                    BookLibraryEntity(
                        bookId = bookId,
                        autoSubscribe = autoBuy,
                        uid = userId
                    )
                )
            }
        }
    }

    override fun fetchBookRanks(bookId: Int): Single<List<TortBookInfo?>?> {
        return session.requestClient.e.bookRanks(bookId)
            .map(DataMappers.toRankItems)
    }

    override fun fetchChapterPrices(bookId: Int, chapterIds: IntArray): Single<BatchSubscribeInfo?> {
        return session.requestClient.e.chapterPrices(ChapterBatchModel(bookId, chapterIds))
            .map(com.applovin.exoplayer2.e.j.e_2.o)
            .compose(i_2.d)
    }

    override fun observeShelfBooks(): Flowable<List<BookAndExtension?>?> {
        return session.assetPackStore.database.queryDao().observeShelf(session.getBalance())
            .map(com.applovin.exoplayer2.d.x_2.s)
    }

    override fun updateBookStatus(bookId: Int, status: Int) {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            store.database.bookStatusDao().insert(EntityDetail(bookId, status, false, userId))
        }
    }

    override fun fetchBookSummary(bookId: Int): Single<NewBook?> {
        return session.requestClient.e.bookBrief(bookId).map(com.applovin.exoplayer2.m.v_2.k)
    }

    /**
     * This clears the stored downloaded-id list and this user's download rows for the book.
     * Afterwards getDownloadedChapterIds returns an empty list.
     */
    override fun resetBookProgress(bookId: Int) {
        saveDownloadedChapterIds(bookId, emptyList())
        session.assetPackStore.let { store ->
            store.database.recordDao().delete(bookId, session.getBalance())
        }
    }

    override fun fetchHotBooks(): Single<List<Int?>?> {
        return session.requestClient.e.hotBooks("0", 50).compose(i_2.d)
            .map(TaggedCallback(this, 2))
    }

    override fun fetchBookGroups(bookId: Int, userId: Int): Single<Map<String, Int>?> {
        return Single.fromCallable(
            ChapterCommentsCallable(
                this,
                bookId,
                userId
            )
        ).subscribeOn(Schedulers.io()).compose(i_2.d)
    }

    /**
     * As in downloadChapters, ClearBookCacheTask runs only when the request succeeds, but the
     * returned Completable completes whether or not the request fails.
     */
    override fun buyBook(bookId: Int): Completable {
        return session.requestClient.e
            .batchChapters(
                ChapterBatchModel(
                    bookId,
                    intArrayOf(1),
                    true
                )
            )
            .ignoreElement()
            .doOnComplete(ClearBookCacheTask(this, bookId))
            .onErrorComplete()
    }

    override fun fetchBookAuthor(bookId: Int): Single<DedicatedData?> {
        return session.requestClient.e.bookAuthor(bookId).map(ResultMapper.unwrapBookAuthor)
            .map(com.applovin.exoplayer2.m.v_2.m)
    }

    override fun fetchBookList(bookId: Int, chapterIndex: Boolean): Single<List<Chapter?>?> {
        return Single.fromCallable(
            ChapterCountCallable(
                this,
                bookId,
                chapterIndex
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun preloadChapters(bookId: Int): Completable {
        return Completable.fromAction(BookUpdateTask(this, bookId)).subscribeOn(Schedulers.io())
    }

    override fun fetchBookDetail(bookId: Int): Single<ChapterPurchase?> {
        // Without a signed-in user there is nothing to fetch
        if (session.getBalance() <= 0) {
            return Single.just(u0_2.B(BookSubscriptionModel()))
        }
        return session.requestClient.e.bookSubscription(bookId, true).compose(
            i_2.d
        )
            .flatMap(ActionDispatcher(this, bookId)).map(ModelMapper.toChapterSubscribe)
    }

    /**
     * Each emission is a fresh snapshot of the keys in this book's chapter cache.
     */
    fun getCachedChapterIds(bookId: Int): Flowable<Set<String?>?> {
        return KeyedEventBus.observeKey(cachedChapterIdsKey) {
            val cache = session.cacheClient.client.chapterCache(bookId)
            // A sorted set gives keys in natural string order, so "10" comes before "9", and
            // duplicate keys collapse.
            sortedSetOf<String>().apply {
                // A null key array from the cache gives an empty set.
                addAll(cache.allKeys() ?: emptyArray())
            }
        }
    }
}
