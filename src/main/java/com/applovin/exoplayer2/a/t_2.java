/*
 * Maps a complaint response for a book. On result code 1, it appends the book id to the cached int
 * list for the given type and posts a "book_shield_list" event on the keyed bus. Whatever the
 * code, it returns `u0_2.E` applied to the response.
 */
package com.applovin.exoplayer2.a;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.u0_2;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.BookInfringementReportDialog;
import com.elritix.data.network.model.ComplaintChapterModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

import app.util2.ReaderCache;

import util.ToastUtils;

public final class t_2 implements Function {
    public final Object owner;
    public final int type;
    public final int bookId;

    @Override
    public final Object apply(Object obj) {
        BookInfringementReportDialog this$0 = (BookInfringementReportDialog) this.owner;
        int type = this.type;
        int bookId = this.bookId;
        ComplaintChapterModel it = (ComplaintChapterModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // On success, add the book to the cached shield list and announce the change.
        if (it.getCode() == 1) {
            ReaderCache readerCache = this$0.coreStore.cache;
            // A null or empty stored list is replaced by a one-element list. Otherwise the list is
            // copied and the id appended, for example [4, 7] with book 9 becomes [4, 7, 9].
            // Duplicates are not filtered, so reporting the same book twice stores it twice.
            Collection shieldedIds = readerCache.getIntList(type);
            if (shieldedIds == null || shieldedIds.isEmpty()) {
                readerCache.putIntList(type, ToastUtils.listOf(new Integer[]{bookId}));
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(shieldedIds);
                arrayList.add(Integer.valueOf(bookId));
                readerCache.putIntList(type, arrayList);
            }
            KeyedEventBus eventBus = KeyedEventBus.INSTANCE;
            // The event is posted only after the list is written, so anything reacting to it reads
            // the updated cache.
            KeyedEventBus.post("book_shield_list");
        }
        // Reached for every code; a code other than 1 leaves the cache untouched and posts
        // nothing.
        return u0_2.E(it);
    }

    public t_2(Object owner, int type, int bookId) {
        this.owner = owner;
        this.type = type;
        this.bookId = bookId;
    }
}
