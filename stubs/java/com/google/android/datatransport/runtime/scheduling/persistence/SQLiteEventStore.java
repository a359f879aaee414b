package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's data transport library (not served here): the SQLite store of events that
 * wait to be sent, with the members that the app's code calls. Nothing in this build sends events,
 * so no transport context is ever stored in it; dropped events are only counted.
 */
public final class SQLiteEventStore {
    /** The encoding of a stored payload that names none. */
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /** A step run on the store's database or on one of its query results. */
    public interface SqlFunction<T, U> {
        U apply(T input);
    }

    /** Reads the time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** How many events one query loads. */
    public static final class QueryBuilder {
        private final int limit;

        public QueryBuilder(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }
    }

    /** One name and value of metadata attached to an event. */
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final Clock clock;
    public final Provider<String> supplier;
    public final QueryBuilder queryBuilder;
    private final SQLiteDatabase database;
    private final Map<String, Long> dropped = new HashMap<>();

    public SQLiteEventStore(SQLiteDatabase database, Clock clock, Provider<String> supplier, QueryBuilder queryBuilder) {
        this.database = database;
        this.clock = clock;
        this.supplier = supplier;
        this.queryBuilder = queryBuilder;
    }

    /** Runs function on cursor and closes the cursor. */
    public static <T> T readCursor(Cursor cursor, SqlFunction<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The row id of context in db, or null when it isn't stored. */
    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        return null;
    }

    /** Adds count to the events of transportName dropped for reason. */
    public synchronized void recordDroppedEvent(long count, LogEventDropped.Reason reason, String transportName) {
        dropped.merge(transportName + "/" + reason.getNumber(), count, Long::sum);
    }
}
