/*
 * Emits a ranking tab list from the local cache, then refreshes it from the API when the cache is
 * stale or empty. `subscribe` does the cache read and network refresh. `apply` maps a recharge
 * response into a `PaymentResultModel` that carries the captured purchase token and sku.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.MultiResultConsumer;
import com.elritix.data.RankRepository;
import com.elritix.data.RankingTabConsumer;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.RankingTabListModelJsonAdapter;
import com.elritix.data.network.model.RechargeSuccessModel;

import com.google.android.datatransport.Encoding;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.d0_2;

import app.util2.ReaderCache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ApiService;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;


import com.google.android.datatransport.runtime.TransportContext;


/**
 * kind is kept for the callers; subscribe and apply each have one branch.
 */
public final class s_2 implements ObservableOnSubscribe, Function {
    /**
     * `kind` is read only by `apply`'s switch, where every value takes the default branch.
     * `subscribe` ignores it.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // For `subscribe`, `target` is the requested tab id (null means use the cached default)
        // and `arg` is the repository.
        Integer requestedTab = (Integer) this.target;
        RankRepository this$0 = (RankRepository) this.arg;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int tabId = requestedTab == null ? this$0.coreStore.cache.getDefaultTabId() : requestedTab.intValue();
        ReaderCache readerCache = this$0.coreStore.cache;
        String userKey = readerCache.getUserKey();
        // With user key "u1" and tab 3, the JSON is read from "u1:rank_tab:3". The save time is
        // read from "u1:u1:rank_tab:3:time", because the user key is prefixed again there.
        String tabKey = userKey + ":rank_tab:" + tabId;
        String json = readerCache.getString(tabKey, "");
        // Cached tabs paired with the time they were saved; an empty cache counts as saved at 0.
        Pair pair;
        // A blank string (empty or whitespace) and a JSON parse that returns null both give an
        // empty list. The blank case also pairs it with save time 0.
        if (kotlin.text.StringsKt.isBlank(json)) {
            pair = new Pair(0L, new RankingTabListModel(java.util.Collections.emptyList()));
        } else {
            long savedAt = readerCache.getLong(userKey + ":" + tabKey + ":time");
            RankingTabListModel parsed = (RankingTabListModel) new RankingTabListModelJsonAdapter(((CacheClient) readerCache.source).getSerializer()).fromJson(json);
            pair = new Pair(savedAt, parsed == null ? new RankingTabListModel(java.util.Collections.emptyList()) : parsed);
        }
        long longValue = ((Number) pair.component1()).longValue();
        RankingTabListModel rankingTabListModel = (RankingTabListModel) pair.component2();
        // A non-empty cached list is emitted first, so the subscriber sees cached data before any
        // network result.
        if (!rankingTabListModel.list.isEmpty()) {
            emitter.onNext(rankingTabListModel);
        }
        long ttl = this$0.cacheTtl;
        // Fresh means `d0_2.e` accepts the saved time and save time plus `cacheTtl` is not before
        // now. Saved at 1000 with a ttl of 500 stays fresh until 1500. The cached list must also
        // be non-empty, so an empty cache always leads to a fetch.
        boolean cacheFresh = d0_2.e(longValue) && longValue + ttl >= System.currentTimeMillis();
        if (cacheFresh) {
            Collection collection = rankingTabListModel.list;
            cacheFresh = collection != null && !collection.isEmpty();
        }
        // On a fetch, success goes to `RankingTabConsumer` with the tab id and emitter, and errors
        // go to `MultiResultConsumer` with the cached model. `subscribe` itself does not call
        // `onComplete` on this path.
        if (!cacheFresh) {
            io.reactivex.Single request = ((ApiService) this$0.coreStore.remote.api).fetchRankingTabs(tabId);
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            io.reactivex.Single transformed = request.compose(androidx.appcompat.widget.i_2.d);
            RankingTabConsumer observer = new RankingTabConsumer(this$0, tabId, emitter);
            io.reactivex.Single mapped = new SingleDoOnSuccess<>(transformed, observer);
            MultiResultConsumer consumer = new MultiResultConsumer(rankingTabListModel, emitter, 2);
            io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleDoOnError<>(mapped, consumer);
            io.reactivex.Completable completable = new CompletableFromSingle<>(single);
            // The chain is subscribed with no observer, and `alwaysTrue` turns any error into
            // completion, so a failed request raises nothing here.
            new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue()).subscribe();
        } else {
            // A fresh cache completes the stream after the cached emission, with no network call.
            emitter.onComplete();
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            default:
                // For `apply`, `target` is the purchase token and `arg` the sku. Code, description
                // and data are copied from the response.
                String purchaseToken = (String) this.target;
                String sku = (String) this.arg;
                RechargeSuccessModel it = (RechargeSuccessModel) obj;
                Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
                Intrinsics.checkNotNullParameter(sku, "$sku");
                Intrinsics.checkNotNullParameter(it, "it");
                return new PaymentResultModel(it.getCode(), it.getDesc(), it.getData(), purchaseToken, sku);
        }
    }

    public s_2(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
