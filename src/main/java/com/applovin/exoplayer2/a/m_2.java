/*
 * Collects callbacks for three unrelated call sites, and each one reads the three fields captured
 * by the constructor. The `apply` method turns a cursor of dropped-event counts into a
 * `LogStoreResponse`. To build it, it groups the rows per backend, reads the last metrics upload
 * state inside a transaction, measures database size and adds the store's supplied value. The
 * `then` method saves a newly fetched messaging token as JSON in shared preferences. It broadcasts
 * a `NEW_TOKEN` intent when the token changed, then returns the token as a completed task. The
 * `invoke` method passes the fields and its argument on to `a_2.l`.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.applovin.exoplayer2.c.h_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import messaging.BroadcastSender;

import metrics.LogMetrics;
import metrics.LogStoreResponse;
import metrics.MetricsState;
import metrics.StorageMetrics;
import metrics.TimedLogEvents;

import org.json.JSONException;
import org.json.JSONObject;

import platform.AppInstance;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import storage.LastUploadReader;
import storage.StoreConfig;

import util.ToastUtils;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, SuccessContinuation, SQLiteEventStore.SqlFunction {
    /**
     * The fields are set once in the constructor, and their meaning depends on which interface
     * method runs. In `apply` they are the event store, the per-backend map and the response
     * builder. In `then` they are the messaging instance, the cache key and the previous token
     * entry.
     */
    public final Object target;
    public final Object key;
    public final Object holder;

    @Override
    public Object apply(Object o) {
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        Map eventPayloadsMap = (Map) this.key;
        LogStoreResponse.Builder builder = (LogStoreResponse.Builder) this.holder;
        Cursor cursor = (Cursor) o;
        Objects.requireNonNull(store);
        // The cursor columns are backend name (0), stored drop-reason number (1) and event count
        // (2). Each row adds one `LogEventDropped` to that backend's list in the caller's map, and
        // entries already in the map are kept.
        while (cursor.moveToNext()) {
            String backEndName = cursor.getString(0);
            int dropEventFrom = cursor.getInt(1);
            // Map the stored reason number back to its enum value, falling back to REASON_UNKNOWN.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            // The number is compared against each reason's `getNumber()` in turn. A value that
            // matches none of the seven logs a warning and ends as `REASON_UNKNOWN`.
            if (dropEventFrom != reason.getNumber()) {
                reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (dropEventFrom != reason.getNumber()) {
                    reason = LogEventDropped.Reason.CACHE_FULL;
                    if (dropEventFrom != reason.getNumber()) {
                        reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (dropEventFrom != reason.getNumber()) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (dropEventFrom != reason.getNumber()) {
                                reason = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (dropEventFrom != reason.getNumber()) {
                                    reason = LogEventDropped.Reason.SERVER_ERROR;
                                    if (dropEventFrom != reason.getNumber()) {
                                        ToastUtils.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(dropEventFrom));
                                        reason = LogEventDropped.Reason.REASON_UNKNOWN;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            long eventCount = cursor.getLong(2);
            // The list is created on first sight of a backend, so rows repeat into one list. For
            // example, two rows for backend "x" give one list of two entries.
            if (!eventPayloadsMap.containsKey(backEndName)) {
                eventPayloadsMap.put(backEndName, new ArrayList());
            }
            int droppedMarker = LogEventDropped.c;
            ((List) eventPayloadsMap.get(backEndName)).add(new LogEventDropped(eventCount, reason));
        }
        // One `TimedLogEvents` is added per backend, holding an unmodifiable view of that
        // backend's list, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) eventPayloadsMap.entrySet()) {
            int eventsMarker = TimedLogEvents.DEFAULT_VALUE;
            new ArrayList();
            builder.timedEvents.add(new TimedLogEvents((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        // The current time goes to `LastUploadReader` along with the `global_log_event_state` row.
        // `endTransaction` sits in `finally`, so the transaction is closed even when the query
        // throws. In that case the exception propagates and the builder is left unchanged.
        long currentTime = store.clock.getTime();
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        MetricsState metricsState;
        try {
            metricsState = (MetricsState) SQLiteEventStore.readCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadReader(currentTime));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.metricsState = metricsState;
        // Storage used is page count times page size. For example, 100 pages of 4096 bytes gives
        // 409600 bytes, reported next to the default config's `maxStorageBytes`.
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        StoreConfig storeConfig = StoreConfig.DEFAULT;
        builder.logMetrics = new LogMetrics(new StorageMetrics(pageCount * pageSize, storeConfig.maxStorageBytes));
        builder.suppliedValue = store.supplier.get();
        // The response is built from the builder's fields after all of them are set, with the
        // timed events wrapped as an unmodifiable list.
        return new LogStoreResponse(builder.metricsState, Collections.unmodifiableList(builder.timedEvents), builder.logMetrics, builder.suppliedValue);
    }

    @Override
    public Task then(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        String cacheKey = (String) this.key;
        com.google.firebase.messaging.a_2.a_3 entry = (com.google.firebase.messaging.a_2.a_3) this.holder;
        // `obj` is the token produced by the preceding task. The token store, scope and app
        // version are read before locking.
        String tokenString = (String) obj;
        com.google.firebase.messaging.a_2 tokenStore = FirebaseMessaging.d(firebaseMessaging.d);
        String scope = firebaseMessaging.e();
        String appVersion = firebaseMessaging.j.a();
        // Locking on the token store serialises writes to its preferences. If the JSON cannot be
        // built, `tokenJson` stays null and nothing is written. `commit()` writes synchronously
        // before the lock is released.
        synchronized (tokenStore) {
            long currentTimeMillis = System.currentTimeMillis();
            int tokenMarker = com.google.firebase.messaging.a_2.a_3.e;
            String tokenJson = null;
            try {
                JSONObject json = new JSONObject();
                json.put("token", tokenString);
                json.put("appVersion", appVersion);
                json.put("timestamp", currentTimeMillis);
                tokenJson = json.toString();
            } catch (JSONException e) {
                e.toString();
            }
            if (tokenJson != null) {
                SharedPreferences.Editor edit = tokenStore.a.edit();
                edit.putString(tokenStore.a(scope, cacheKey), tokenJson);
                edit.commit();
            }
        }
        // Announce a new token only when it differs from the previously stored one.
        if (entry == null || !tokenString.equals(entry.a)) {
            AppInstance appInstance = firebaseMessaging.a;
            appInstance.ensureActive();
            // `ensureActive` runs before the app name is read. Only the app named "[DEFAULT]"
            // sends the broadcast.
            if ("[DEFAULT]".equals(appInstance.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseMessaging.a.ensureActive();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", tokenString);
                new BroadcastSender(firebaseMessaging.d).sendBroadcast(intent);
            }
        }
        // The same token is returned as an already completed task, whether or not it was stored or
        // broadcast.
        return Tasks.forResult(tokenString);
    }

    public m_2(Object target, Object key, Object holder) {
        this.target = target;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void invoke(Object obj) {
        // Passes the three fields, cast to the types `a_2.l` expects, together with the callback
        // argument.
        a_2.l((b_2.a_2) this.target, (com.applovin.exoplayer2.v_2) this.key, (h_2) this.holder, (b_2) obj);
    }
}
