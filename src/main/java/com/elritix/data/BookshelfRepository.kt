package com.elritix.data

import androidx.appcompat.widget.i_2
import app.framework.common.MultiCallback
import com.elritix.data.network.model.ShelfGradeBookModel
import app.bookshelf.AppDatabaseProvider
import bookshelf.BookIdsUpdateTask
import bookshelf.FolderUpdateTask
import bookshelf.KeyRemoveTask
import bookshelf.KeyValueUpdateTask
import com.applovin.exoplayer2.d.ShelfRemovalRunnable
import com.airbnb.epoxy.k0_2
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.data.network.request.BookShelfSyncListModel
import com.elritix.data.network.request.BookShelfSyncModel
import app.model.Book
import app.model.ExtendBookShelf
import app.model.ShelfGradeBook
import app.remote.ShelfApi
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import schedulers.AppSchedulers

/**
 *  书架相关操作
 */
class BookshelfRepository(
    @JvmField val dataSource: CoreStore
) : ShelfApi {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms (30 minutes), held as a Long.
     */
    val cacheTtlMillis = 30 * 60 * 1000L


    /**
     * Rows are scoped by getBalance(), the same value removeBook treats as the user id.
     */
    fun getRecordListByType(typeId: Int): Flowable<List<ExtendBookShelf>> {
        return dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.queryDao().observeBook(getBalance(), typeId)
                .map { com.applovin.exoplayer2.e.j.e_2.MAPPER_15.apply(it) as List<ExtendBookShelf> }
        }
    }

    /**
     * 获取书架书籍
     */
    override fun fetchShelfItems(id: Int, mandatory: Boolean): ReaderCommentSource<Book> {
        // defer builds the callable's result on each subscription, not when this method is called.
        // The work runs on the IO scheduler.
        return ReaderCommentSource.defer {
            BookDetailCallable(this, id, mandatory).call() as ReaderCommentSource<Book>
        }.subscribeOn(AppSchedulers.IO)
    }


    fun getShelfBooks(): ReaderCommentSource<List<ShelfGradeBook>> =
        dataSource.run {
            requestClient.e.fetchShelfGradeBooks(cacheClient.getSection()).compose(
                i_2.d
            ).map { groups ->
                (groups as Map<String, List<ShelfGradeBookModel>>).values.flatten().map {
                    ShelfGradeBook(it.bookId, it.bookName, it.sectionId, k0_2.Q(it.bookCover), it.badgeText, it.badgeColor, it.groupId)
                }
            }
        }

    /**
     * The steps run in a fixed order: fetch the shelf item, migrate it, run the callback, then
     * sync. A failure at any step ends the chain before sync.
     */
    fun syncLocalBooks(id: Int): Completable =
        fetchShelfItems(id)
            .flatMap { BookshelfMigrationFunction(this, 0).apply(it) as ReaderCommentSource<Book> }
            .doOnSuccess(MultiCallback(this, 18))
            .flatMapCompletable { GenreSource(this, id, 1).apply(it) as Completable }

    /**
     * 迁移
     */
    fun migrateLocalData(): Completable = dataSource.run {
        // The flag is stored per user, and the key must stay spelled exactly as written to find
        // flags already saved. An unset flag reads as not migrated.
        val migrated = cacheClient.getBoolean("uer_is_migration:${getBalance()}", false)
        // The flag is passed on: a shelf merged at this install's first pull of the account goes as a first push.
        pushBookshelf(migrated)
    }

    /**
     * Sends the user's whole shelf: each folder with the books filed in it, and the books outside
     * folders. The rows are read when the returned completable runs.
     */
    @JvmOverloads
    fun pushBookshelf(isFirstPush: Boolean = false): Completable = dataSource.run {
        ReaderCommentSource.fromCallable {
            val rows = assetPackStore.database.metricsDao().getBooksByUser(getBalance())
            val folders = rows.filter { it.bookId <= 0 }
                .associate { it.folderName to BookShelfSyncFolderModel(it.tId, it.order, it.top) }
            val list = ArrayList<BookShelfSyncModel>(folders.values)
            for (row in rows.filter { it.bookId > 0 }) {
                val book = BookShelfSyncBookModel(row.bookId, row.order, row.orderFile, row.top)
                val folder = folders[row.folderName]
                if (row.folderName.isNotEmpty() && folder != null) folder.items.add(book) else list.add(book)
            }
            cacheClient.client.serializer.adapter(BookShelfSyncListModel::class.java)
                .toJson(BookShelfSyncListModel(isFirstPush, 0, 0, list))
                .toRequestBody("application/json".toMediaType())
        }.flatMap { requestClient.e.syncBookshelf(it) }
            .compose(i_2.d)
            .ignoreElement()
    }

    /**
     * The update runs inside one database transaction, as do the folder, id and key tasks below.
     */
    fun saveKeyValue(key: String, value: String) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                KeyValueUpdateTask(assetPackStore, key, value, getBalance())
            )
        }
    }

    fun updateFolder(position: Float, tid: String, folderName: String, enabled: Boolean) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                FolderUpdateTask(enabled, assetPackStore, position, tid, getBalance(), folderName)
            )
        }
    }

    fun getRecordList(): Flowable<List<ExtendBookShelf>> {
        return dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.queryDao().observeShelf(getBalance())
                .map { com.applovin.exoplayer2.e.j.e_2.MAPPER_15.apply(it) as List<ExtendBookShelf> }
                .map { app.prediction.ViewFinder.withFolderBooks(it) }
        }
    }

    /** Makes a folder entry of the user's shelf (its tId is its name, as a pulled folder's), above the highest order. */
    fun createFolder(folderName: String) = dataSource.run {
        val dao = assetPackStore.database.metricsDao()
        dao.insertBook(app.ads.BookShelfEntity(userId = getBalance(), tId = folderName, folderName = folderName,
            order = dao.getMaxOrder(getBalance()) + 1, createTime = System.currentTimeMillis() / 1000))
    }

    /**
     * 书籍更新
     */
    fun updateBookIds(key: String, bookIds: Set<Int>, index: Boolean) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                BookIdsUpdateTask(assetPackStore, getBalance(), index, key, bookIds)
            )
        }
    }

    fun removeBook(bid: Int) {
        dataSource.run {
            val userId = getBalance()
            (assetPackStore.c as AppDatabaseProvider).database.metricsDao().deleteBook(userId, bid)
        }
    }

    /** Places a book or folder entry of the shelf at position (see [updateFolder]). */
    fun updateOrder(position: Float, tid: String, folderName: String, enabled: Boolean) =
        updateFolder(position, tid, folderName, enabled)

    /** Files the books into the folder, or takes them out of it (see [updateBookIds]). */
    fun moveToFolder(folderName: String, bookIds: Set<Int>, index: Boolean) =
        updateBookIds(folderName, bookIds, index)

    /** Removes the books from the shelf (see [removeBooks]). */
    fun deleteBooks(bids: Set<Int>) = removeBooks(bids)

    fun removeBooks(bids: Set<Int>) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                ShelfRemovalRunnable(bids, assetPackStore, getBalance(), 1)
            )
        }
    }

    fun removeByKey(key: String) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                KeyRemoveTask(assetPackStore, getBalance(), key)
            )
        }
    }

    /** Whether the book is on the user's shelf, again on every change of the shelf. */
    fun observeInBookshelf(bookId: Int): Flowable<Boolean> =
        dataSource.assetPackStore.database.queryDao().observeBook(dataSource.getBalance(), bookId).map { it.isNotEmpty() }

    /** Sends the user's rating of the book (1 to 5 stars). */
    fun evaluateBook(bookId: Int, score: Int): ReaderCommentSource<app.model.Message> =
        dataSource.requestClient.e.postScore(bookId, score, score)
            .compose(i_2.d)
            .map { com.airbnb.epoxy.k0_2.R(it as com.elritix.common.network.model.MessageModel) }

    /** Adds the book to the shelf ([syncLocalBooks]); emits the book's id once it is stored and synced. */
    fun addToLibrary(bookId: Int): ReaderCommentSource<Int> = syncLocalBooks(bookId).toSingleDefault(bookId)

    /**
     * Puts these books on the user's shelf one after another, as [syncLocalBooks] does for one;
     * [mandatory] fetches each book fresh from the server rather than from the cache.
     */
    fun save(bookIds: IntArray, mandatory: Boolean): Completable = Completable.concat(bookIds.map { id ->
        fetchShelfItems(id, mandatory)
            .flatMap { BookshelfMigrationFunction(this, 0).apply(it) as ReaderCommentSource<Book> }
            .doOnSuccess(MultiCallback(this, 18))
            .flatMapCompletable { GenreSource(this, id, 1).apply(it) as Completable }
    })
}
