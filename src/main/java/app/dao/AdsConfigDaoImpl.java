/*
 * Keeps each user's ad placements in the ads_config table through Room. Reads map every column of
 * a row into an AdsConfigEntity. Writes go either through one insertion adapter or through a
 * helper that builds, binds and runs a single statement in its own transaction. queryAdConfigs
 * wraps getAll so that observers get the list again whenever the table changes. insertAdConfig
 * lowers a page's remaining shows and stamps the show time.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsConfigEntity;
import io.reactivex.Flowable;

/**
 * Room-backed store of the ad placements of each user (table ads_config, keyed by page and
 * userId).
 */
public final class AdsConfigDaoImpl implements AdsConfigDao {
    /**
     * The database that every query, statement and Flowable of this store runs against.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<AdsConfigEntity> __insertionAdapter;

    public AdsConfigDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Built once. Because it uses INSERT OR REPLACE, a row whose key already exists is
        // overwritten instead of making insertAll fail.
        this.__insertionAdapter = new EntityInsertionAdapter<AdsConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdsConfigEntity value) {
                // Positions 1 to 15 follow the column list of the query above, so a new column
                // must go into both at the same place.
                stmt.bindString(1, value.id);
                stmt.bindLong(2, value.getUserId());
                stmt.bindString(3, value.platform);
                stmt.bindString(4, value.page);
                stmt.bindString(5, value.pageTitle);
                stmt.bindString(6, value.desc);
                stmt.bindLong(7, value.reward);
                stmt.bindLong(8, value.showNum);
                stmt.bindLong(9, value.interval);
                stmt.bindLong(10, value.lastShowTime);
                stmt.bindLong(11, value.totalNum);
                stmt.bindLong(12, value.versionId);
                stmt.bindLong(13, value.pageId);
                stmt.bindLong(14, value.advertisType);
                stmt.bindLong(15, value.nextAdIntervalTime);
            }
        };
    }

    @Override
    public List<AdsConfigEntity> getAll(int userId) {
        // The 1 is the number of arguments the query holds; the one argument is bound just below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ads_config WHERE userId = ?", 1);
        query.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column indexes are looked up by name, so a column missing from the table throws
            // instead of filling the wrong field.
            List<AdsConfigEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new AdsConfigEntity(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "platform")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "page")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pageTitle")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "desc")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "reward")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showNum")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interval")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "totalNum")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "versionId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pageId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "advertisType")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "nextAdIntervalTime"))));
            }
            return result;
        } finally {
            // Runs even when a row fails to map, so the cursor is closed and the pooled query is
            // handed back.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll(int userId) {
        // Passing a null time makes execute bind only the user id, the single placeholder of this
        // statement.
        execute("DELETE FROM ads_config WHERE userId = ?", userId, null, null);
    }

    @Override
    public void insertAll(List<AdsConfigEntity> list) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction, so if any row fails, none of them are kept.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAdConfig(int userId, String page, long lastShowTime) {
        // This only updates a row that already exists; a page with no row for this user gets none.
        // Each call takes one from showNum, so two shows on a page with showNum 3 leave 1.
        execute("UPDATE ads_config SET showNum = showNum - 1, lastShowTime = ? WHERE userId = ? AND page = ?", userId, page, lastShowTime);
    }

    @Override
    public Flowable<List<AdsConfigEntity>> queryAdConfigs(int userId) {
        // Runs getAll once on subscription and again after every write to ads_config, whichever
        // user the write touched.
        return RxRoom.createFlowable(__db, new String[]{"ads_config"}, () -> getAll(userId));
    }

    /**
     * How the statement is bound depends on time. A null time means the statement has only the
     * userId placeholder. Otherwise the placeholders are time, userId and page, in the order the
     * UPDATE in insertAdConfig names them.
     */
    private void execute(String sql, int userId, String page, Long time) {
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        if (time == null) {
            stmt.bindLong(1, userId);
        } else {
            stmt.bindLong(1, time);
            stmt.bindLong(2, userId);
            stmt.bindString(3, page);
        }
        // The finally block ends the transaction and hands the statement back, even when the
        // update throws.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(stmt);
        }
    }
}
