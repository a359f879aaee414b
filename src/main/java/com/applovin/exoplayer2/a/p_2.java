/*
 * Turns cursor rows from the events table into `PersistedEvent` objects and appends them to the
 * caller's list, tagging each with the captured transport context. `apply` returns null because
 * its result is the filled list. `invoke` passes the fields on to `a_2.F`.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

import java.util.List;
import java.util.Objects;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import storage.PersistedEvent;

import com.google.android.datatransport.runtime.TransportContext;
import transport.EventPayload;
import transport.EventRecord;
import transport.EventRecordFields;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, SQLiteEventStore.SqlFunction {
    public final Object store;
    public final Object events;
    public final Object transport;

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.store;
        List events = (List) this.events;
        TransportContext transport = (TransportContext) this.transport;
        Cursor cursor = (Cursor) obj;
        Encoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        // The columns are id (0), backend name (1), timestamp (2), uptime (3), encoding name (4),
        // inline bytes (5), nullable code (6) and inline flag (7), where any non-zero flag counts
        // as inline.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean isInline = cursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setTimestampMs(cursor.getLong(2));
            builder.setUptimeMs(cursor.getLong(3));
            if (isInline) {
                // A null encoding name falls back to `DEFAULT_ENCODING`, and the bytes come
                // straight from column 5.
                String string = cursor.getString(4);
                ((EventRecordFields.Mutable) builder).payload = new EventPayload(string == null ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(string), cursor.getBlob(5));
            } else {
                // Payloads that are not stored inline are read from the event_payloads table.
                String string2 = cursor.getString(4);
                ((EventRecordFields.Mutable) builder).payload = new EventPayload(string2 == null ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(string2), (byte[]) SQLiteEventStore.readCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), com.applovin.exoplayer2.d.ResponseMappers.j));
            }
            // The code is set only when column 6 is not SQL NULL, so events without one leave the
            // builder's code unset.
            if (!cursor.isNull(6)) {
                ((EventRecordFields.Mutable) builder).code = cursor.getInt(6);
            }
            events.add(new PersistedEvent(eventId, transport, builder.build()));
        }
        return null;
    }

    public p_2(Object store, Object events, Object transport) {
        this.store = store;
        this.events = events;
        this.transport = transport;
    }

    @Override
    public final void invoke(Object obj) {
        // Passes the three fields, cast to the types `a_2.F` expects, together with the callback
        // argument.
        a_2.F((b_2.a_2) this.store, (com.applovin.exoplayer2.v_2) this.events, (com.applovin.exoplayer2.c.h_2) this.transport, (b_2) obj);
    }
}
