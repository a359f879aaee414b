/*
 * Serves book, chapter, reward and reading data by joining remote requests with the database and
 * key-value cache of the CoreStore session. Remote calls go through session.requestClient.e, are
 * mapped to app.model types and mostly pass through resolveErrors; heavier paths run callables
 * inside Single.defer on the io scheduler. Local rows are keyed by the value of
 * session.getBalance(), which the DAO calls here pass as the user key. Reading time enters through
 * updateReadingTime as per-day total and pending seconds and leaves through fetchBookChapters,
 * which clears the pending part after a successful report. The chapter handlers share
 * lockedAnswers and cachedChapterIdsKey with this class.
 */
package com.elritix.data

import androidx.appcompat.widget.i_2
import app.ads.BookLibraryEntity
import app.ads.EntityDetail
import app.ads.ReadingStat
import app.data.mapper.ModelMapper
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.download.DownloadRecordTask
import app.framework.common.ui.library.EventEmitRunnable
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
import app.model.BookExtension
import app.model.DedicatedBook
import app.model.DedicatedEvent
import app.model.ChapterDownloadItem
import app.model.RewardTopThreeItem
import app.model.ScoreInfo
import com.elritix.data.network.model.ReadingReportModel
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
import repository.DownloadRepository

/**
 * Its only mutable state is lockedAnswers; everything else is read through session on each call,
 * so the user key is fetched fresh per call except where a stream captures it when built.
 */
class BookDataRepository(@JvmField val session: CoreStore) : BookApi, DownloadRepository {

    /** The same store under the name the Java helpers of this repository read. */
    @JvmField val coreStore: CoreStore = session

    /** The last answer that kept each chapter locked (its price, discount and balance), for the reader's unlock offer. */
    @JvmField val lockedAnswers: MutableMap<Int, ChapterDetailNewModel> = java.util.concurrent.ConcurrentHashMap()

    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000; cacheTtl and cacheExpiryMillis below
     * hold the same value.
     */
    @JvmField val cacheTime = 30 * 60 * 1000L
    @JvmField val cacheTtl = cacheTime
    @JvmField val cacheExpiryMillis = cacheTime

    /**
     * ChapterDetailNewHandler and ChapterUnlockHandler emit this key after saving a chapter, and
     * getCachedChapterIds observes it.
     */
    val cachedChapterIdsKey = "cached_chapter_ids"

    /**
     * libraryExtension runs inside map, so its database reads happen on whichever thread delivers
     * the book from fetchBookShelfState.
     */
    override fun fetchBookById(bookId: Int): Single<BookAndExtension> {
        return fetchBookShelfState(bookId)
            .map { BookAndExtension(it, libraryExtension(bookId)) }
    }

    /**
     * The user's reading state of the book (library row), or an empty one when not read yet; favorite is whether the
     * user's shelf holds the book (added from the reader or the detail, or brought by the cloud shelf's sync).
     */
    private fun libraryExtension(bookId: Int): BookExtension {
        // A user with no row for the book gets a default entity, so chapter, positions and flags
        // take that entity's defaults.
        val userId = session.getBalance()
        val row = session.assetPackStore.database.sessionDao().find(userId, bookId)
            ?: BookLibraryEntity(bookId = bookId, uid = userId)
        // metricsDao keys books by string id, hence toString(); a found shelf row makes the book
        // favourite even when the library row's flag is false.
        val onShelf = session.assetPackStore.database.metricsDao().getBook(userId, bookId.toString()) != null
        return BookExtension(row.bookId, row.chapterId, row.chapterPosition, row.indexPosition, row.chapterTitle,
            row.readTime, row.favorite || onShelf, row.autoSubscribe, row.uid, row.isGive == 1, row.badgeText, row.badgeColor,
            row.firstChapterId)
    }

    /**
     * Ids follow the order of the batch response; a requested id the response leaves out is absent
     * from the result.
     */
    override fun fetchBookIds(bookId: IntArray, no: Boolean): Single<List<Int>> {
        return session.requestClient.batchBooks(bookId)
            .map { books -> books.map { it.id } }
            .resolveErrors()
    }

    /**
     * Same request as fetchBookRelation but with 0 and 20 instead of 1 and 15; here the last
     * argument is the page.
     */
    override fun fetchRecommendBooks(bookId: Int, page: Int): Single<List<BookReward>> {
        return session.requestClient.e.fetchRewardHistory(bookId, 0, 20, page).map { it.map(u0_2::A) }
    }

    /**
     * The mapper's result is cast, so any other returned type fails the Single with
     * ClassCastException.
     */
    override fun fetchBookStatus(bookIds: Int): Single<FanRanksList> {
        return session.requestClient.e.fetchRewardRanking(bookIds, 20).map { ModelMapper.MAPPER_12.apply(it) as FanRanksList }
    }

    /**
     * resolveErrors runs before the mapping, so only successful answers become a ReadLog.
     */
    override fun fetchBookExtra(bookIds: Int): Single<ReadLog> {
        return session.requestClient.e.fetchReadLog(bookIds).resolveErrors()
            .map { ReadLog(it.bookId, it.chapterId, it.chapterTitle, it.position, it.readTime) }
    }

    /**
     * Posts the batch with flags true and 1 and runs ClearBookCacheTask only on success;
     * onErrorComplete turns a failure into completion, so subscribers see completion either way,
     * with no cache clearing on failure.
     */
    override fun downloadChapters(bookId: Int, chapterIds: IntArray): Completable {
        return session.requestClient.e
            .submitChapterBatch(
                ChapterBatchModel(
                    bookId,
                    chapterIds,
                    true,
                    1
                )
            )
            .ignoreElement()
            .doOnComplete(ClearBookCacheTask(this, bookId))
            .onErrorComplete()
    }

    override fun updateBookInfo(bookId: Int, value1: Int, value2: String, value3: Int, value4: Int?) {
        // run hands the action in as this, so fromAction wraps it; subscribe() drops the
        // Disposable and, without an error consumer, passes a failure to RxJavaPlugins' error
        // handler.
        ChapterCacheAction(this, bookId, value1, value2, value3, value4).run {
            Completable.fromAction(this).subscribeOn(Schedulers.io())
        }.subscribe()
    }

    override fun saveDownloadRecord(chapterId: Int, bookId: Int, downloadInfo: Map<String, Int>): Completable {
        // Nothing runs until the caller subscribes; the task then runs once per subscription on
        // the io scheduler.
        return Completable.fromAction(
            DownloadRecordTask(
                this,
                chapterId,
                bookId,
                downloadInfo
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun fetchBookRelation(bookId: Int, userId: Int): Single<List<BookReward>> {
        return session.requestClient.e.fetchRewardHistory(bookId, 1, 15, userId).map { it.map(u0_2::A) }
    }

    fun deleteCloudHistory(value: List<String>): Single<Message> {
        // Mirrors saveCloudHistory: the strings are wrapped as an array in HistoryCloudDelete and
        // the reply is converted to a Message.
        return session.requestClient.e.deleteReadLog(
            HistoryCloudDelete(value.toTypedArray())
        ).map { k0_2.R(it) }
    }

    fun fetchChapterAccess(bookId: Int, chapterId: Int, asRead: Boolean, unlock: Boolean): Single<ChapterDetail> {
        // defer builds the callable at subscription, so each subscription makes a fresh request;
        // the cast relies on the callable returning a Single of ChapterDetail.
        return Single.defer {
            @Suppress("UNCHECKED_CAST")
            ChapterDetailNewCallable(
                this,
                bookId,
                chapterId,
                asRead,
                unlock
            ).call() as Single<ChapterDetail>
        }
            .subscribeOn(Schedulers.io())
            .resolveErrors()
    }

    fun getDownloadedChapterIds(bookId: Int): List<Int?> {
        val cache = session.cacheClient
        // The key joins user key and book: user 42 with book 7 reads "download_chapters:42_7", the
        // same key saveDownloadedChapterIds writes.
        val chapterIds = cache.getString("download_chapters:${session.getBalance()}_$bookId","")
        // A missing or blank value means nothing is downloaded.
        if (chapterIds.isNullOrBlank()) return emptyList()
        // A value that fails to parse, or parses to null, also gives an empty list rather than an
        // exception.
        return runCatching { k0_2.fromJsonList(cache.client.serializer, Int::class.javaObjectType, chapterIds)?.map { (it as Number).toInt() } }
            .getOrNull() ?: emptyList()
    }

    fun getReadingHistory(): List<HistoryOp?> {
        // Which row survives for a book depends on the order in which getByUid returns the rows.
        val dao = session.assetPackStore.database.tagDao()
        // Keep only the first entry for each key
        val values = dao.getByUid(session.getBalance()).distinctBy { it.bookId }.map {
            // A row without an id is given 0L.
            HistoryOp(it.id ?: 0L, it.bookId, it.chapterId, it.readTime)
        }
        return values
    }

    fun fetchBookRecommendation(bookId: Int, count: Int?): Single<ChapterDownloadList> {
        // count is passed on as given, null included; wholeSubscribe and dedicatedPremium come
        // from the list level, the other fields from each item.
        return session.requestClient.e.fetchDownloadChapterList(bookId, count).map { list ->
            ChapterDownloadList(list.data.map {
                ChapterDownloadItem(it.chapterNum, it.chapterTitle, it.chapterCodeDesc, it.count, it.discount,
                    it.discountRelief, it.ifDiscountPrice, it.originPrice, it.realPrice, it.discountReliefZH, it.chapterId)
            }, list.wholeSubscribe, list.dedicatedPremium)
        }
    }

    /**
     * The second argument is the date key of the day's reading statistic: fetchSignInInfo passes
     * its date, and resetPending uses it with the user key just as updateReadingTime's getStat
     * does.
     */
    fun fetchBookChapters(bookId: Int, chaperIndex: Int, value3: Boolean): Single<ReadingReportModel> {
        // doOnSuccess sits after resolveErrors, so a failed report leaves the pending seconds in
        // place for the next report.
        return Single.defer {
            @Suppress("UNCHECKED_CAST")
            ChapterCountCallable(this, bookId, chaperIndex, value3).call() as Single<ReadingReportModel>
        }.subscribeOn(Schedulers.io()).resolveErrors()
            // The reported time is no longer pending.
            .doOnSuccess { session.assetPackStore.database.linkDao().resetPending(session.getBalance(), chaperIndex) }
    }

    fun observeDownloadTasks(): Flowable<List<Download>> {
        // Each list the DAO emits is mapped item by item; the user key is read once when the
        // stream is built, not per emission.
        val dao = session.assetPackStore.database.recordDao()
        return dao.observeAll(session.getBalance()).map { list -> list.map { ModelMapper.MAPPER_13.apply(it) as Download } }
    }

    fun saveCloudHistory(books: List<String>): Single<Message> {
        return session.requestClient.e.batchSaveReadLog(
            HistoryCloudSave(books.toTypedArray())
        ).map { k0_2.R(it) }
    }

    fun saveDownloadedChapterIds(bookId: Int, chapterIds: List<Int>) {
        val cache = session.cacheClient
        // Overwrites the whole stored list; deleteChapters and resetBookProgress pass an empty
        // list to clear it.
        cache.putString(
            "download_chapters:${session.getBalance()}_$bookId",
            k0_2.toJsonList(
                cache.client.serializer,
                Int::class.javaObjectType,
                chapterIds.map { it }
            )
        )
    }

    override fun deleteChapters(bookId: Int) = saveDownloadedChapterIds(bookId, emptyList())

    /**
     * Removes the download record only; the stored chapter-id list stays, whereas
     * resetBookProgress clears both.
     */
    override fun deleteBook(bookId: Int) =
        session.assetPackStore.database.recordDao().delete(bookId, session.getBalance())

    /** The record keeps its chapter id; nothing changes when the book has no record. */
    override fun updateDownload(bookId: Int, downloadState: Int, downloadedChapterNum: Int, updateTime: Long) {
        val dao = session.assetPackStore.database.recordDao()
        val entity = dao.getDownloadEntity(bookId, session.getBalance()) ?: return
        dao.updateRecord(session.getBalance(), bookId, entity.chapterId, downloadState, updateTime, downloadedChapterNum)
    }

    /**
     * The first argument is taken as a start time in epoch seconds; saveReadTime passes its
     * startTime there.
     */
    fun updateReadingTime(bookId: Int, readingTime: Int) {
        // This value is the user key, used with the date to find the day's row.
        val chapterId = session.getBalance()
        // Never count more seconds than have passed since the given start time
        val finalReadTime = min(
            readingTime,
            (System.currentTimeMillis() / 1000 - bookId).toInt()
        )
        // Example: readingTime 600 with a start time 300 seconds ago counts 300 seconds.
        val dao = session.assetPackStore.database.linkDao()
        // yyyyMMdd in the default time zone gives an eight-digit day key; Locale.US keeps the
        // digits ASCII so toInt() can parse them.
        val date = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date()).toInt()
        val stats: ReadingStat? = dao.getStat(chapterId, date)
        // The day's first entry starts total and pending at the same value; later entries add to
        // both, and fetchBookChapters later resets only the pending part.
        if (stats == null) {
            dao.insert(ReadingStat(date, chapterId, finalReadTime, finalReadTime))
        } else {
            dao.update(
                stats.copy(
                    totalTimeSeconds = stats.totalTimeSeconds + finalReadTime,
                    pendingTimeSeconds = stats.pendingTimeSeconds + finalReadTime,
                )
            )
        }
    }

    /**
     * The delete runs inside a transaction; clearBookCache issues the same delete without one.
     */
    fun clearCachedHistory() {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            store.database.runInTransaction { store.database.tagDao().deleteByUid(userId) }
        }
    }

    fun updateHistory(userId: Int, chapterId: Int, bookId: Int, chaper: Int) {
        val store = session.assetPackStore
        val balance = session.getBalance()
        store.b(balance, bookId, chapterId, chaper)
    }

    override fun fetchBookShelfState(bookId: Int, fromCache: Boolean): Single<Book> {
        // fromCache is handed unchanged to BookCacheCallable, which is built anew at each
        // subscription.
        @Suppress("UNCHECKED_CAST")
        return Single.defer { BookCacheCallable(this, bookId, fromCache).call() as Single<Book> }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchBookStats(bookId: Int): Single<LastPageBookInfo> {
        return session.requestClient.e.fetchLastPageBookInfo(bookId).map { it.data }.resolveErrors()
            .map { LastPageBookInfo(it.userId, it.followStatus, it.bookId, it.isOriginalBook) }
    }

    override fun markBookRead(bookId: Int, chapterId: Int): Completable {
        // The read position is kept in the local history; the history workers send it to the cloud.
        return Completable.fromAction {
            // The current epoch time in seconds, truncated to Int, is the last argument;
            // onErrorComplete means a failed write is never reported to the caller.
            session.assetPackStore.b(session.getBalance(), bookId, chapterId, (System.currentTimeMillis() / 1000L).toInt())
        }.subscribeOn(Schedulers.io()).onErrorComplete()
    }

    override fun clearBookCache() {
        session.assetPackStore.let { store ->
            store.database.tagDao().deleteByUid(session.getBalance())
        }
    }

    override fun fetchBookRankingList(bookId: Int, userId: Int, no: Boolean, sync: Boolean): Single<List<Book>> {
        // sync asks for 10 books instead of 20; an empty string is the last request argument.
        return session.requestClient.e.fetchGuessYouLike(userId, bookId, if (sync) 10 else 20, "")
            .map { books -> books.map { u0_2.book(it) } }
            .resolveErrors()
    }

    override fun fetchBookChapters(bookId: Int): Single<Score> {
        return session.requestClient.e.fetchUserScore(bookId).map {
            Score(it.isScore, it.target, it.time,
                ScoreInfo(it.scoreInfo.translationQuality, it.scoreInfo.storyDevelopment, it.scoreInfo.storyTheme))
        }
    }

    override fun fetchBookTags(bookId: Int): Single<RewardTopThree> {
        // rewardNum and fuzzyRewardNum come from the top level; list entries become items in the
        // same order.
        return session.requestClient.e.fetchRewardRank(bookId).map { model ->
            RewardTopThree(model.list.map { RewardTopThreeItem(it.num, it.userId, it.avatarUrl, it.name) },
                model.rewardNum, model.fuzzyRewardNum)
        }
    }

    override fun deleteBookHistory(bookId: Int) {
        // The store call with -1 for chapter and time comes first, then the library row is
        // deleted, so its favorite and autoSubscribe values go too; shelf membership in metricsDao
        // is kept apart and is untouched.
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            store.b(userId, bookId, -1, -1)
            store.database.sessionDao().delete(userId, bookId)
        }
    }

    override fun fetchBookSearchResult(bookId: Int, userID: Int): Single<Message> {
        // resolveErrors precedes the conversion, so only successful replies become a Message.
        return session.requestClient.e.dislikeShelfGrade(bookId, userID).resolveErrors()
            .map { k0_2.R(it) }
    }

    override fun removeBookFromShelf(bookId: Int) {
        // Both the catalog and chapter stores of the book are emptied; getCachedChapterIds reads
        // the chapter store's keys.
        session.cacheClient.client.catalogStore(bookId).clearAll()
        session.cacheClient.client.chapterStore(bookId).clearAll()
    }

    override fun observeBookChapters(bookId: Int): Flowable<ChapterPurchase> {
        // A single detail fetch turned into a one-item Flowable.
        return fetchBookDetail(bookId).toFlowable().subscribeOn(Schedulers.io())
    }

    override fun fetchBookSummary2(bookId: Int): Single<PromptInfo> {
        return session.requestClient.e.fetchBookFreeInfo(bookId).map { PromptInfo(it.freeStatus, it.endTime, it.prompt) }
            .resolveErrors()
    }

    override fun setBookAutoBuy(bookId: Int, autoBuy: Boolean) {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            val dao = store.database.sessionDao()
            // An existing row only has its flag updated; otherwise a row carrying just book, flag
            // and user key is inserted, leaving its other fields at their defaults.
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

    override fun fetchBookRanks(bookId: Int): Single<List<TortBookInfo>> {
        return session.requestClient.e.fetchTortBookUrls(bookId)
            .map { list -> list.map { TortBookInfo(it.title, it.intro, it.type, it.url) } }
    }

    override fun fetchChapterPrices(bookId: Int, chapterIds: IntArray): Single<BatchSubscribeInfo> {
        // The two-argument ChapterBatchModel, while downloadChapters and buyBook send the same
        // model with extra flags.
        return session.requestClient.e.fetchBatchSubscribeTips(ChapterBatchModel(bookId, chapterIds))
            .map {
                BatchSubscribeInfo(it.startChapterTitle, it.endChapterTitle, it.count, it.price, it.discountPrice,
                    it.dedicatedPremium, it.discount, it.discountText)
            }
            .resolveErrors()
    }

    /**
     * Order follows readHistory, most recently read first.
     */
    override fun observeShelfBooks(): Flowable<List<BookAndExtension>> {
        @Suppress("UNCHECKED_CAST")
        // The shelf is the books of the user's library that are marked favourite.
        return readHistory().map { list -> list.filter { it.extension.favorite } }
    }

    /** Marks the book's update state: 0 when the user has seen its latest chapters. */
    override fun updateBookStatus(bookId: Int, status: Int) {
        session.assetPackStore.let { store ->
            val userId = session.getBalance()
            // Any status other than 0 changes nothing.
            if (status == 0) store.database.metricsDao().clearBookUpdateState(bookId, userId)
        }
    }

    override fun fetchBookSummary(bookId: Int): Single<NewBook> {
        return session.requestClient.e.fetchBookExtension(bookId).map {
            NewBook(it.isNewBook, it.time, it.voteNumber, it.fuzzyVoteNumber, it.rewardNum, it.fuzzyRewardNum,
                it.bookMonthTicket)
        }
    }

    override fun resetBookProgress(bookId: Int) {
        // Clears both the stored chapter-id list and the download record, the same as
        // deleteChapters followed by deleteBook.
        saveDownloadedChapterIds(bookId, emptyList())
        session.assetPackStore.let { store ->
            store.database.recordDao().delete(bookId, session.getBalance())
        }
    }

    override fun fetchHotBooks(): Single<List<Int>> {
        // Reads the cloud read log with "0" and 50; the callback returns a Set, so repeated ids
        // are dropped before toList and the set's order becomes the list order.
        return session.requestClient.e.pullReadLog("0", 50).resolveErrors()
            .map { (app.framework.common.ads.SwitchedCallback(this, 2).apply(it) as Set<Int>).toList() }
    }

    override fun fetchBookGroups(bookId: Int, userId: Int): Single<Map<String, Int>> {
        @Suppress("UNCHECKED_CAST")
        return Single.defer {
            ChapterCommentsCallable(
                this,
                bookId,
                userId
            ).call() as Single<Map<String, Int>>
        }.subscribeOn(Schedulers.io()).resolveErrors()
    }

    override fun buyBook(bookId: Int): Completable {
        // Unlike downloadChapters, the batch holds the single value 1 and has no fourth argument;
        // success clears the book cache and failure still completes.
        return session.requestClient.e
            .submitChapterBatch(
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

    override fun fetchBookAuthor(bookId: Int): Single<DedicatedData> {
        // data is unwrapped first, then its book and event parts become DedicatedBook and
        // DedicatedEvent.
        return session.requestClient.e.fetchDedicatedCoupon(bookId).map { it.data }
            .map {
                DedicatedData(
                    DedicatedBook(it.book.bookCover, it.book.bookId, it.book.bookName, it.book.subclassName, it.book.bookScore),
                    DedicatedEvent(it.event.eventId, it.event.prizeId, it.event.prizeValue)
                )
            }
    }

    override fun fetchBookList(bookId: Int, chapterIndex: Boolean): Single<List<Chapter>> {
        @Suppress("UNCHECKED_CAST")
        return Single.defer {
            ChapterListCallable(
                this,
                bookId,
                chapterIndex
            ).call() as Single<List<Chapter>>
        }.subscribeOn(Schedulers.io())
    }

    override fun preloadChapters(bookId: Int): Completable {
        // BookUpdateTask runs once per subscription on the io scheduler, and not at all until
        // subscribed.
        return Completable.fromAction(BookUpdateTask(this, bookId)).subscribeOn(Schedulers.io())
    }

    override fun fetchBookDetail(bookId: Int): Single<ChapterPurchase> {
        // Without a signed-in user there is nothing to fetch
        if (session.getBalance() <= 0) {
            // A non-positive user key gets the mapping of an empty BookSubscriptionModel instead
            // of an error, so observeBookChapters still emits one value.
            return Single.just(u0_2.B(BookSubscriptionModel()))
        }
        // ActionDispatcher sees the raw answer before mapping, and only on success.
        return session.requestClient.e.fetchChapterOrdered(bookId, true).resolveErrors()
            .doOnSuccess(ActionDispatcher(this, bookId)).map { u0_2.B(it) }
    }

    fun getCachedChapterIds(bookId: Int): Flowable<Set<String>> {
        // The set is built inside this lambda from the chapter store's current keys.
        return KeyedEventBus.observeKey(cachedChapterIdsKey) {
            val cache = session.cacheClient.client.chapterStore(bookId)
            // Keys sort as strings, so "9" and "10" come out as "10", "9"; a null key array gives
            // an empty set.
            sortedSetOf<String>().apply {
                addAll(cache.allKeys() ?: emptyArray())
            }
        }.map { @Suppress("UNCHECKED_CAST") (it as Set<String>) }
    }

    override fun readHistory(): Flowable<List<BookAndExtension>> {
        // Rows are sorted here, latest readTime first, so the DAO's order does not matter; an
        // isGive of 1 becomes true and any other value false.
        return session.assetPackStore.database.groupDao().observeGroups(session.getBalance()).map { rows ->
            rows.sortedByDescending { it.readTime }.map {
                BookAndExtension(u0_2.bookOf(it.book), BookExtension(it.bookId, it.chapterId, it.chapterPosition,
                    it.indexPosition, it.chapterTitle, it.readTime, it.favorite, it.autoSubscribe, it.uid, it.isGive == 1,
                    it.badgeText, it.badgeColor, it.firstChapterId))
            }
        }
    }

    /** Each removal is also recorded in the history, so that the cloud history drops the book too. */
    override fun deleteReadLogs(bookIds: List<Int>, deleteAll: Boolean) {
        // With deleteAll the given ids are ignored and each row the group DAO lists for the user
        // goes through deleteBookHistory one by one.
        if (deleteAll) {
            val userId = session.getBalance()
            session.assetPackStore.database.groupDao().list(userId).forEach { deleteBookHistory(it.bookId) }
        } else {
            bookIds.forEach { deleteBookHistory(it) }
        }
    }

    /**
     * score is passed as both of postScore's score arguments.
     */
    override fun evaluateBook(bookId: Int, score: Int): Single<Message> =
        session.requestClient.e.postScore(bookId, score, score)
            .resolveErrors()
            .map { Message(it.code, it.desc) }

    /** A sent gift changes the balance, so it is read again. */
    override fun sendGift(bookId: Int, prizeId: Int): Completable =
        session.requestClient.e.rewardBook(bookId, prizeId)
            .resolveErrors()
            .ignoreElement()
            .doOnComplete { session.invalidateBalance() }

    /** The request's errors as ResolvedErrorException, keeping the value's type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<T>.resolveErrors(): Single<T> = compose(i_2.d) as Single<T>

    /**
     * Reports the reading time kept for [date] (see [fetchBookChapters]) and gives the reader's
     * notice: when to report again, and the reading tasks that this time finished.
     */
    fun fetchSignInInfo(userId: Int, date: Int, allowEmpty: Boolean): Single<app.model.FinishNotice> =
        fetchBookChapters(userId, date, allowEmpty)
            .map { app.model.FinishNotice(it.nextTime, it.message, it.newRemind, it.finishIds) }

    /**
     * Fire-and-forget on the io scheduler: the Disposable is dropped and onErrorComplete hides a
     * failed save of the Subscribe row built from book, chapter, false and the user key.
     */
    override fun markChapterUnlocked(bookId: Int, chapterId: Int) {
        Completable.fromAction {
            session.assetPackStore.database.itemRepository()
                .save(app.ads.Subscribe(bookId, chapterId, false, session.getBalance()))
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Keeps the reading from [startTime] to [endTime] (both in seconds) in today's reading
     * statistic (see [updateReadingTime]).
     */
    fun saveReadTime(endTime: Int, startTime: Int) = updateReadingTime(startTime, endTime - startTime)
}
