package com.elritix.data

import androidx.appcompat.widget.i_2
import app.framework.common.MultiCallback
import app.framework.common.ui.activitycenter.SwitchCallback
import app.bookshelf.AppDatabaseProvider
import bookshelf.BookIdsUpdateTask
import bookshelf.FolderUpdateTask
import bookshelf.KeyRemoveTask
import bookshelf.KeyValueUpdateTask
import com.applovin.exoplayer2.a.w_2
import com.applovin.exoplayer2.d.d0_2
import com.applovin.exoplayer2.extractor.misc.e_2
import com.google.android.play.core.assetpacks.u0_2
import app.model.Book
import app.model.ExtendBookShelf
import app.model.ShelfGradeBook
import app.remote.ShelfApi
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource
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
        return ReaderCommentSource.defer(
            BookDetailCallable(this, id, mandatory)
        ).subscribeOn(AppSchedulers.IO)
    }


    fun getShelfBooks(): ReaderCommentSource<List<ShelfGradeBook>> =
        dataSource.run {
            requestClient.e.fetchShelfGradeBooks(cacheClient.getSection()).compose(
                i_2.d
            ).map(ShelfGradeBookModel::fromService)
        }

    /**
     * The steps run in a fixed order: fetch the shelf item, migrate it, run the callback, then
     * sync. A failure at any step ends the chain before sync.
     */
    fun syncLocalBooks(id: Int): Completable =
        fetchShelfItems(id)
            .flatMap(BookshelfMigrationFunction(this, 0))
            .doOnSuccess(MultiCallback(this, 18))
            .flatMapCompletable(
                BookshelfSyncFunction(
                    this,
                    id,
                    1
                )
            )

    /**
     * 迁移
     */
    fun migrateLocalData(): Completable = dataSource.run {
        // The flag is stored per user, and the key must stay spelled exactly as written to find
        // flags already saved. An unset flag reads as not migrated.
        val migrated = cacheClient.getBoolean("uer_is_migration:${getBalance()}", false)
        // getAll runs when this method is called, not on subscribe, so later changes to local
        // books are not picked up.
        ReaderCommentSource.just(
            u0_2.Q((assetPackStore.c as AppDatabaseProvider).database.bookDao().getAll(getBalance()))
        ).mapItems(ExtendBookShelf::toBookshelfRecord)
            .concatMap(w_2(this@BookshelfRepository, migrated))
            .compose(i_2.d)
            .flatMapCompletable(SwitchCallback(this@BookshelfRepository, 2))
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
            (assetPackStore.c as AppDatabaseProvider).database.recordDao().observeAll(getBalance())
                .map(e_2.r)
        }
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
            // userId is read once so both removals use the same user. The two steps run outside a
            // transaction.
            assetPackStore.c(userId, bid, 1)
            (assetPackStore.c as AppDatabaseProvider).database.bookDao().delete(userId, bid)
        }
    }

    fun removeBooks(bids: Set<Int>) {
        dataSource.run {
            (assetPackStore.c as AppDatabaseProvider).database.runInTransaction(
                d0_2(bids, assetPackStore, getBalance(), 1)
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
}
