/*
 * Runs the SQL behind SearchHistoryDao against the database it is given. Insert goes through an
 * entity adapter, while the two deletes reuse shared prepared statements that are acquired and
 * released on each call. Each write runs in its own transaction. getKeywords wraps its query in a
 * Flowable that runs again whenever the invalidation tracker reports a change to search_history.
 */
package com.elritix.data.search.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import history.SearchHistory;
import io.reactivex.Flowable;

/** What Room writes for SearchHistoryDao. */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`keyword`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // keyword binds to the primary-key column, so with INSERT OR REPLACE, inserting
                // ("abc", 100) and then ("abc", 200) leaves one row with time 200, now first in
                // getKeywords.
                stmt.bindString(1, value.getKeyword());
                stmt.bindLong(2, value.getTime());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history WHERE keyword = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    @Override
    public void insert(SearchHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchHistory.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String keyword) {
        __db.assertNotSuspendingTransaction();
        // The statement is released in the finally block, so later calls can reuse it even when
        // the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfDelete.acquire();
        // A null keyword binds SQL NULL, and keyword = NULL is never true in SQL, so delete(null)
        // removes no row.
        if (keyword == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, keyword);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public Flowable<List<String>> getKeywords(int limit) {
        // Runs the query again after each committed change to search_history, including changes
        // made by insert and by the deletes above.
        return RxRoom.createFlowable(__db, new String[]{"search_history"}, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT keyword FROM search_history ORDER BY time DESC LIMIT ?", 1);
            // For example, limit 5 over 8 rows emits the 5 latest times. SQLite treats LIMIT 0 as
            // an empty result and a negative LIMIT as no limit.
            query.bindLong(1, limit);
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                List<String> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0));
                }
                return result;
            } finally {
                // The cursor and the pooled query are both freed even if reading a row throws.
                cursor.close();
                query.release();
            }
        });
    }
}
