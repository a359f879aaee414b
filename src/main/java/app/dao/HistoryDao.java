/*
 * Stores and reads HistoryOp rows in the history_op table through Room. The constructor builds one
 * statement object per write against the same database: an update that moves rows with uid zero or
 * below to a given uid, a delete by uid, and an entity insert. Each write binds its arguments and
 * then runs in its own transaction, which is marked successful only after the statement returns,
 * so a throwing statement is rolled back. getByUid reads through a pooled query and maps each row
 * by column name.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.HistoryOp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDao implements TagDao {

    public final RoomDatabase db;
    public final HistoryInsertAdapter insertAdapter;
    public final HistoryDeleteAdapter deleteAdapter;
    public final HistoryUpdateAdapter updateAdapter;

    public HistoryDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new HistoryInsertAdapter(__db);
        new AtomicBoolean(false);
        this.deleteAdapter = new HistoryDeleteAdapter(__db);
        this.updateAdapter = new HistoryUpdateAdapter(__db);
    }

    @Override
    public final void reassignUid(int uid) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it must be handed back with release in
        // the finally block even when the update throws.
        SupportSQLiteStatement acquire = this.updateAdapter.acquire();
        // The single parameter is the uid that rows with uid zero or below are moved to: for uid
        // 42, rows with uid 0 or -3 become 42, and a row with uid 7 is left alone.
        acquire.bindLong(1, uid);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateAdapter.release(acquire);
        }
    }

    @Override
    public final List<HistoryOp> getByUid(int uid) {
        // Rows come newest first by id. An unknown uid gives an empty list, never null.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from `history_op` where uid=? order by id desc", 1);
        roomSQLiteQuery.bindLong(1, uid);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, roomSQLiteQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(query, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(query, "chapterId");
            int readTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "readTime");
            ArrayList<HistoryOp> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // id is nullable, so a NULL column maps to a null Long instead of 0.
                Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                arrayList.add(new HistoryOp(id, query.getInt(uidIndex), query.getInt(bookIdIndex), query.getInt(chapterIdIndex), query.getInt(readTimeIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final void deleteByUid(int uid) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        acquire.bindLong(1, uid);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final void insert(HistoryOp historyOp) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(historyOp);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
