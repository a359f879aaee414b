package com.applovin.exoplayer2.a

import android.content.Context
import android.content.Intent
import billing.BillingResponse
import com.android.billingclient.api.SkuDetails
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.am
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.r0_2
import app.ads.BookShelfEntity
import io.reactivex.functions.Function
import group.deny.platform_google.payment.GooglePlayPayment
import kotlin.jvm.internal.Ref
import messaging.ExecutorHolder
import messaging.IntentProcessor
import app.payment.model.SkuItem
import app.bookshelf.AppDatabaseProvider
import app.bookshelf.ShelfMigrationTask
import stream.BasicEmitter
import sync.Guard
import transport.TransportTarget
import upload.UploadTask

/**
 * Shared callback holder: each callback method reads the two captured values and the int
 * for its own purpose.
 */
public final class l_2(
    @JvmField public val first: Any?, @JvmField public val second: Any?, @JvmField public val index: Int) : com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    Continuation<Any?, Any?>, Guard.CriticalBlock<Any?>, Function<Any?, Any?> {

    /**
     * The index and list swap places here: the list is stored as the second value and the index
     * stays the third.
     */
    public constructor(o: r0_2, index: Int, couldShelf: List<*>) : this(o, couldShelf, index)

    @Suppress("UNCHECKED_CAST")
    public final fun onSkuDetailsResponse(billingResult: BillingResponse, list: List<*>?) {
        val it = first as BasicEmitter
        val payment = second as GooglePlayPayment

        // Any non-zero response code emits an empty list, so subscribers never receive an error
        // from this callback.
        if (billingResult.responseCode == 0) {
            if (list != null) {
                // The message is built but not used
                "querySkuList: success " + list.size

                it.onNext((list as List<SkuDetails>).map {
                    SkuItem(
                        it.sku, it.priceCurrencyCode, it.price, it.priceAmountMicros
                    )
                })
                // Subscribers reacting synchronously in onNext still see the previous map
                // contents, because clearing and refilling happen afterwards.
                payment.skuDetailsMap.clear()

                (list as List<SkuDetails>).forEach {
                    payment.skuDetailsMap[it.sku] = it
                }
            }
            if (list == null || list.isEmpty()) {
                it.onNext(emptyList<Any>())
            }
        } else {
            it.onNext(emptyList<Any>())
        }
        // Every path emits at least once before completing.
        it.onComplete()

    }

    @Suppress("UNCHECKED_CAST")
    public override fun apply(t: Any?): Any? {
        val o = first as r0_2
        val rightLimit: Int = index
        val couldShelf: List<BookShelfEntity> = second as List<BookShelfEntity>
        val remoteList = t as List<*>

        // Local shelf entries that have no match in couldShelf
        val deletedList = (o.c as AppDatabaseProvider).database.shelfDao().getAll().filter { localItem ->
            couldShelf.none { it.bookId == localItem.bookId }
        }

        // With no stored shelf id for this index, 0 is passed on.
        val shelfId = (o.c as AppDatabaseProvider).database.shelfDao().getShelfId(rightLimit) ?: 0
        val latestChapter = Ref.FloatRef()
        latestChapter.element = (o.c as AppDatabaseProvider).database.shelfDao().getLatestChapter(rightLimit)

        val history = Ref.FloatRef()
        history.element = (o.c as AppDatabaseProvider).database.shelfDao().getHistory(rightLimit)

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
        // True when at least one local entry is missing from couldShelf. The transaction runs
        // either way.
        return deletedList.isNotEmpty();
    }

    public final override fun then(task: Task<Any?>): Any? {
        val it = first as Context

        val intent = second as Intent

        val sharedState = IntentProcessor.sharedState

        // Only on API 26 or later with a result of 402 is the intent bound to the service. Any
        // other result returns the original task unchanged. Reading task.result throws if the task
        // failed.
        return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
            IntentProcessor.bindToService(it, intent).continueWith(ExecutorHolder.executor, androidx.room.b_2.F)
        } else {
            task
        }

    }

    public final override fun execute(): Any? {
        val uploader = first as UploadTask
        val target = second as TransportTarget
        val attempt = index

        // The next attempt is scheduled with the count raised by one.
        uploader.scheduler.schedule(target, attempt + 1)
        return null
    }

    public override fun invoke(o: Any?) {
        // Any index other than 0, 1 or 2 falls through to the last handler.
        when (
            index
        ) {
            0 -> a_2.K(
                first as b_2.a_2, second as Exception, o as b_2
            )

            1 -> a_2.V(
                first as b_2.a_2,
                second as ac_2,
                o as b_2
            )

            2 -> a_2.k(
                first as b_2.a_2, second as am, o as b_2
            )

            else -> a_2.v(
                first as b_2.a_2,
                second as com.applovin.exoplayer2.m.o_2,
                o as b_2
            )
        }
    }
}
