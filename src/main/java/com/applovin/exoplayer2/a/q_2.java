/*
 * Deletes every event whose timestamp is before the captured cutoff and returns the number of rows
 * removed. First it reads per-transport counts of those rows into `MultiCallback(store, 17)`.
 * `invoke` passes the same fields on to `a_2.j`.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.framework.common.MultiCallback;

import com.google.android.datatransport.Encoding;

import java.util.Objects;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, SQLiteEventStore.SqlFunction {
    public final Object store;
    public final long cutoffMs;

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.store;
        long cutoffMs = this.cutoffMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        String cutoff = String.valueOf(cutoffMs);
        // The count runs before the delete, so it describes exactly the rows about to go. Both use
        // a strict `<`. With a cutoff of 1000, an event at 999 is deleted and one at 1000 is kept.
        SQLiteEventStore.readCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{cutoff}), new MultiCallback(store, 17));
        // The value returned is `SQLiteDatabase.delete`'s affected-row count, boxed.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", new String[]{cutoff}));
    }

    public q_2(Object store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j((b_2.a_2) this.store, this.cutoffMs, (b_2) obj);
    }
}
