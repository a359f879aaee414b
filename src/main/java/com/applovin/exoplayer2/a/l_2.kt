/*
 * Implements an RxJava Function that reconciles the local shelf against the list held in second.
 * apply finds local guest books absent from that list and reads a book count and two max-order
 * values for index. It then runs a ShelfMigrationTask with all of these inside one database
 * transaction, and returns whether anything was found missing.
 */
package com.applovin.exoplayer2.a

import com.google.android.play.core.assetpacks.r0_2
import app.ads.BookShelfEntity
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import app.bookshelf.AppDatabaseProvider
import app.bookshelf.ShelfMigrationTask

/**
 * Shared callback holder: each callback method reads the two captured values and the int
 * for its own purpose.
 */
public final class l_2(
    @JvmField public val first: Any?, @JvmField public val second: Any?, @JvmField public val index: Int) : Function<Any?, Any?> {

    /**
     * Takes index before the list but stores the list as second, so apply's casts still line up.
     */
    public constructor(o: r0_2, index: Int, couldShelf: List<*>) : this(o, couldShelf, index)

    @Suppress("UNCHECKED_CAST")
    public override fun apply(t: Any): Any? {
        val o = first as r0_2
        val rightLimit: Int = index
        val couldShelf: List<BookShelfEntity> = second as List<BookShelfEntity>
        val remoteList = t as List<*>

        // Local shelf entries that have no match in couldShelf
        val deletedList = (o.c as AppDatabaseProvider).database.metricsDao().getGuestBooks().filter { localItem ->
            couldShelf.none { it.bookId == localItem.bookId }
        }

        // A null count becomes 0 before it goes to the task.
        val shelfId = (o.c as AppDatabaseProvider).database.metricsDao().countBooks(rightLimit) ?: 0
        // Float values travel in Ref holders, so the task receives mutable references rather than
        // copies of the values.
        val latestChapter = Ref.FloatRef()
        latestChapter.element = (o.c as AppDatabaseProvider).database.metricsDao().getMaxOrderFile(rightLimit)

        val history = Ref.FloatRef()
        history.element = (o.c as AppDatabaseProvider).database.metricsDao().getMaxOrder(rightLimit)

        (o.c as AppDatabaseProvider).database.runInTransaction(ShelfMigrationTask(
            shelfId,
            o,
            rightLimit,
            deletedList,
            couldShelf,
            history,
            latestChapter,
            )
        )
        // The transaction has already run even when nothing was deleted, and this result only says
        // whether deletedList had entries.
        return deletedList.isNotEmpty();
    }
}
