package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.MultiResultConsumer;
import com.elritix.data.RankRepository;
import com.elritix.data.RankTabObserver;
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

import reactive.DeferredResult;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ApiService;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import storage.PersistedEvent;
import storage.StoredEvent;

import sync.TaskRunner;

import com.google.android.datatransport.runtime.TransportContext;
import transport.EventRecord;

import upload.DropCounter;

/**
 * kind picks the branch in apply and invoke; subscribe and execute ignore it.
 */
public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, TaskRunner.Runner, SQLiteEventStore.SqlFunction, ObservableOnSubscribe, Function {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        Integer requestedTab = (Integer) this.target;
        RankRepository this$0 = (RankRepository) this.arg;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null tab falls back to the cached default tab id.
        int tabId = requestedTab == null ? this$0.coreStore.cache.getDefaultTabId() : requestedTab.intValue();
        ReaderCache readerCache = this$0.coreStore.cache;
        String userKey = readerCache.getUserKey();
        // For user key "u1" and tab 3 this gives "u1:rank_tab:3"; the time key below then becomes
        // "u1:u1:rank_tab:3:time", repeating the user key.
        String tabKey = userKey + ":rank_tab:" + tabId;
        String json = readerCache.getString(tabKey, "");
        // Cached tabs paired with the time they were saved; an empty cache counts as saved at 0.
        Pair pair;
        if (kotlin.text.StringsKt.isBlank(json)) {
            pair = new Pair(0L, new RankingTabListModel(null, 1, null));
        } else {
            long savedAt = readerCache.getLong(userKey + ":" + tabKey + ":time");
            RankingTabListModel parsed = (RankingTabListModel) new RankingTabListModelJsonAdapter(((CacheClient) readerCache.source).getSerializer()).fromJson(json);
            pair = new Pair(savedAt, parsed == null ? new RankingTabListModel(null, 1, null) : parsed);
        }
        long longValue = ((Number) pair.component1()).longValue();
        RankingTabListModel rankingTabListModel = (RankingTabListModel) pair.component2();
        // Cached items are emitted first, even when stale, so subscribers get data before any
        // network result.
        if (!rankingTabListModel.list.isEmpty()) {
            emitter.onNext(rankingTabListModel);
        }
        long ttl = this$0.cacheTtl;
        // Fresh means the saved time passes d0_2.e and is within the TTL, e.g. saved at 1000 with
        // TTL 600 stays fresh until 1600.
        boolean cacheFresh = d0_2.e(longValue) && longValue + ttl >= System.currentTimeMillis();
        if (cacheFresh) {
            Collection collection = rankingTabListModel.list;
            // An empty cached list is never fresh, so it always triggers a fetch.
            cacheFresh = collection != null && !collection.isEmpty();
        }
        if (!cacheFresh) {
            DeferredResult request = ((ApiService) this$0.coreStore.remote.api).fetchRankingTabs(tabId);
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            DeferredResult transformed = request.compose(androidx.appcompat.widget.i_2.d);
            // The observer and consumer both receive the emitter, so this branch does not call
            // onComplete itself.
            RankTabObserver observer = new RankTabObserver(this$0, tabId, emitter);
            d_2 mapped = new SingleDoOnSuccess<>(transformed, observer);
            MultiResultConsumer consumer = new MultiResultConsumer(rankingTabListModel, emitter, 2);
            io.reactivex.internal.operators.single.c_2 single = new io.reactivex.internal.operators.single.c_2<>(mapped, consumer);
            e_2 completable = new CompletableFromSingle<>(single);
            new io.reactivex.internal.operators.completable.f_2(completable).j();
        } else {
            // Completes right away only when the cache is fresh and non-empty.
            emitter.onComplete();
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                TransportContext eventContext = (TransportContext) this.arg;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encodingName = SQLiteEventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(eventStore);
                ArrayList events = new ArrayList();
                Long contextId = eventStore.findContextId(database, eventContext);
                // An unknown context skips the query, leaving the list empty.
                if (contextId != null) {
                    // The row limit comes from the store's query builder.
                    SQLiteEventStore.readCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.queryBuilder.getLimit())), new p_2(eventStore, events, eventContext));
                }
                HashMap metadataByEvent = new HashMap();
                // Builds the filter from the loaded ids, e.g. ids 5 and 7 give "event_id IN
                // (5,7)".
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((StoredEvent) events.get(i)).getId());
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                SQLiteEventStore.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new androidx.room.f_2(metadataByEvent, 18));
                // Attach the loaded metadata to each event that has any.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) listIterator.next();
                    if (metadataByEvent.containsKey(storedEvent.getId())) {
                        EventRecord.Builder recordBuilder = storedEvent.getEvent().toBuilder();
                        for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) metadataByEvent.get(storedEvent.getId())) {
                            recordBuilder.addMetadata(metadata.name, metadata.value);
                        }
                        // set replaces the event in place, keeping its id, context and list
                        // position.
                        listIterator.set(new PersistedEvent(storedEvent.getId(), storedEvent.getContext(), recordBuilder.build()));
                    }
                }
                return events;

            default:
                String purchaseToken = (String) this.target;
                String sku = (String) this.arg;
                RechargeSuccessModel it = (RechargeSuccessModel) obj;
                Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
                Intrinsics.checkNotNullParameter(sku, "$sku");
                Intrinsics.checkNotNullParameter(it, "it");
                // Builds the payment result from the recharge response plus the captured purchase
                // token and sku.
                return new PaymentResultModel(it.getCode(), it.getDesc(), it.getData(), purchaseToken, sku);
        }
    }

    @Override
    public final Object execute() {
        DropCounter dropCounter = (DropCounter) this.target;
        Map map = (Map) this.arg;
        Objects.requireNonNull(dropCounter);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each entry records its Integer count as INVALID_PAYLOD drops under the key's name.
            dropCounter.recorder.recordDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public s_2(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                a_2.G((b_2.a_2) this.target, (com.applovin.exoplayer2.c.e_2) this.arg, (b_2) obj);
                return;

            case 1:
                a_2.T((b_2.a_2) this.target, (Exception) this.arg, (b_2) obj);
                return;

            default:
                a_2.c((b_2.a_2) this.target, (String) this.arg, (b_2) obj);
                return;
        }
    }
}
