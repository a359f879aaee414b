/*
 * Keeps reading-time rows in reading_statistic, identified by date and userId, each holding
 * totalTimeSeconds and pendingTimeSeconds. getStat reads one row; insert and update write a whole
 * ReadingStat through entity adapters; resetPending zeroes only the pending time; delete removes
 * the row. Each write runs in its own transaction that commits only after its statement returns,
 * and the shared statements are released in finally so they can be reused.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.ReadingStat;

public final class ReadingStatDao implements LinkDao {

    public final RoomDatabase db;
    public final ReadingStatInsertAdapter insertAdapter;
    public final ReadingStatUpdateAdapter updateAdapter;
    public final ReadingStatResetAdapter resetAdapter;
    public final ReadingStatDeleteAdapter deleteAdapter;

    public ReadingStatDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new ReadingStatInsertAdapter(__db);
        this.updateAdapter = new ReadingStatUpdateAdapter(__db);
        this.resetAdapter = new ReadingStatResetAdapter(__db);
        this.deleteAdapter = new ReadingStatDeleteAdapter(__db);
    }

    @Override
    public final ReadingStat getStat(int userId, int date) {
        ReadingStat readingStatistic = null;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from `reading_statistic` where date=? and userId=?", 2);
        roomSQLiteQuery.bindLong(1, date);
        roomSQLiteQuery.bindLong(2, userId);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, roomSQLiteQuery, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "totalTimeSeconds");
            int pendingTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "pendingTimeSeconds");
            if (query.moveToFirst()) {
                readingStatistic = new ReadingStat(query.getInt(dateIndex), query.getInt(userIdIndex), query.getInt(totalTimeIndex), query.getInt(pendingTimeIndex));
            }
            return readingStatistic;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final void resetPending(int userId, int date) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.resetAdapter.acquire();
        acquire.bindLong(1, date);
        acquire.bindLong(2, userId);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.resetAdapter.release(acquire);
        }
    }

    @Override
    public final void insert(ReadingStat readingStat) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(readingStat);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void update(ReadingStat readingStat) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(readingStat);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Drops the row for one user and date, reported time and pending time alike. If no row
     * matches, nothing changes.
     */
    @Override
    public final void delete(int userId, int date) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        // Uses the same date-then-userId binding as the other keyed methods.
        acquire.bindLong(1, date);
        acquire.bindLong(2, userId);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }
}
