/*
 * Keeps the books each user has downloaded in the download table through Room, together with each
 * download's state, chapter count, current chapter and update time. Every read goes through list,
 * which turns cursor rows into DownloadEntity objects and rebuilds the cover from the vert column.
 * getDownloadEntity and findDownloads each feed it one query, and the two Flowables rerun those
 * lookups whenever the table changes. Whole rows are written through the insertion adapter.
 * Progress updates and deletes use one-off statements. Each write runs in its own transaction.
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

import app.ads.DownloadEntity;
import app.ads.ImageEntity;
import io.reactivex.Flowable;

/**
 * Room-backed store of the books a user has downloaded (table download, keyed by bookId and
 * userId), with the state and progress of each download.
 */
public final class DownloadDaoImpl implements RecordDao {
    /**
     * Shared by every query, statement and Flowable of this store.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DownloadEntity> __insertionAdapter;

    public DownloadDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Because the adapter uses INSERT OR REPLACE, insert also overwrites a book that is
        // already stored under the same key.
        this.__insertionAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`vert`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getBookId());
                stmt.bindString(3, value.getBookName());
                stmt.bindString(4, value.getSubClassName());
                // Only the cover's vert string is stored. A book with no cover keeps NULL here,
                // and list turns that back into a null cover.
                if (value.getCover() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCover().vert);
                }
                stmt.bindLong(6, value.getDownloadState());
                stmt.bindLong(7, value.getDownloadedChapterNum());
                stmt.bindLong(8, value.getChapterId());
                stmt.bindLong(9, value.getUpdateTime());
            }
        };
    }

    @Override
    public void updateRecord(int userId, int bookId, int chapterId, int downloadState, long updateTime, int downloadedChapterNum) {
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE download SET chapterId = ?, downloadState = ?, updateTime = ?, downloadedChapterNum = ? WHERE userId = ? AND bookId = ?";
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        // The first four values fill the SET list and the last two fill the WHERE clause, in the
        // order the SQL names them.
        stmt.bindLong(1, chapterId);
        stmt.bindLong(2, downloadState);
        stmt.bindLong(3, updateTime);
        stmt.bindLong(4, downloadedChapterNum);
        stmt.bindLong(5, userId);
        stmt.bindLong(6, bookId);
        // An update that matches no row changes nothing, so a download must be inserted before its
        // progress can be recorded.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(stmt);
        }
    }

    @Override
    public Flowable<DownloadEntity> queryByBook(int bookId, int userId) {
        // Reruns getDownloadEntity for this book after any write to the download table, not only
        // after writes to this book.
        return RxRoom.createFlowable(__db, new String[]{"download"}, () -> getDownloadEntity(bookId, userId));
    }

    @Override
    public void insert(DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single row goes in its own transaction, so a failed write leaves the table as it
            // was.
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DownloadEntity> findDownloads(int userId) {
        // Returns the newest first: rows with updateTime 300, 100 and 200 come out as 300, 200,
        // 100.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE userId = ? ORDER BY updateTime DESC", 1);
        query.bindLong(1, userId);
        return list(query);
    }

    @Override
    public void delete(int bookId, int userId) {
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM download WHERE bookId = ? AND userId = ?";
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        // Here bookId is bound before userId, unlike updateRecord, because the DELETE names them
        // in that order.
        stmt.bindLong(1, bookId);
        stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(stmt);
        }
    }

    @Override
    public Flowable<List<DownloadEntity>> observeAll(int userId) {
        // Emits the user's downloads in findDownloads order on subscription and again after each
        // change to the table.
        return RxRoom.createFlowable(__db, new String[]{"download"}, () -> findDownloads(userId));
    }

    @Override
    public DownloadEntity getDownloadEntity(int bookId, int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE bookId = ? AND userId = ?", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        List<DownloadEntity> rows = list(query);
        // Only the first matching row is used; an empty result gives null, and callers must handle
        // that.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<DownloadEntity> list(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<DownloadEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // vert is checked for NULL first, so a stored book with no cover maps to a null
                // cover instead of an ImageEntity wrapping null.
                int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
                ImageEntity cover = cursor.isNull(vertIndex) ? null : new ImageEntity(cursor.getString(vertIndex));
                result.add(new DownloadEntity(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bookId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bookName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")),
                        cover,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadState")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime")),
                        0));
            }
            return result;
        } finally {
            // Closes the cursor and gives the query back to Room's pool, whether the mapping
            // finished or threw.
            cursor.close();
            query.release();
        }
    }
}
