/*
 * Writes and reads the library table through Room. Every write except insert goes through execute,
 * which wraps the SQL in a one-off SharedSQLiteStatement, binds each argument as a long and runs
 * it in its own transaction. insert uses a prepared INSERT OR REPLACE adapter, so a row that
 * conflicts on its key is replaced rather than duplicated. find reads at most one row by uid and
 * bookId through read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.BookLibraryEntity;

/**
 * Room-backed store of each user's reading state per book (table library, keyed by bookId and
 * uid): the place in the book, auto-buy, favourite and the first chapter.
 */
public final class LibraryDaoImpl implements SessionDao {
    public final RoomDatabase __db;
    /**
     * The adapter is built once, so its prepared insert statement is reused across insert calls.
     */
    public final EntityInsertionAdapter<BookLibraryEntity> __insertionAdapter;

    public LibraryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new EntityInsertionAdapter<BookLibraryEntity>(database) {
            @Override
            public String createQuery() {
                // The 14 placeholders follow the column order, and the bind indexes 1 to 14 below
                // must keep that same order.
                return "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookLibraryEntity value) {
                stmt.bindLong(1, value.bookId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindLong(3, value.getChapterPosition());
                stmt.bindLong(4, value.getIndexPosition());
                // chapterTitle, badgeText and badgeColor must be non-null, because bindString
                // takes no null value.
                stmt.bindString(5, value.chapterTitle);
                stmt.bindLong(6, value.readTime);
                // Booleans are stored as 1 or 0, and read maps any nonzero value back to true.
                stmt.bindLong(7, value.favorite ? 1 : 0);
                stmt.bindLong(8, value.autoSubscribe ? 1 : 0);
                stmt.bindLong(9, value.favTime);
                stmt.bindLong(10, value.isGive);
                stmt.bindLong(11, value.uid);
                stmt.bindString(12, value.badgeText);
                stmt.bindString(13, value.badgeColor);
                stmt.bindLong(14, value.firstChapterId);
            }
        };
    }

    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        // A new statement is built on every call, because each caller passes different SQL.
        SharedSQLiteStatement statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            // Each argument is cast to Number and widened to long, so int ids, long times and the
            // 0/1 from a boolean all bind the same way; a non-Number argument throws
            // ClassCastException. For example, updateTime(7, 42, 5000L) binds ?1=5000, ?2=7,
            // ?3=42.
            stmt.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended.
            statement.release(stmt);
        }
    }

    /** Deletes every row of this user. */
    @Override
    public void deleteItems(int uid) {
        execute("DELETE FROM library WHERE uid = ?", uid);
    }

    @Override
    public void clear() {
        // This removes the rows of all users, not just one.
        execute("DELETE FROM library");
    }

    @Override
    public void updateAutoBuy(int uid, int bookId, boolean state) {
        // Updating a row that does not exist changes nothing; no row is created.
        execute("UPDATE library SET autoSubscribe = ? WHERE uid = ? AND bookId = ?", state ? 1 : 0, uid, bookId);
    }

    @Override
    public void updateTime(int uid, int bookId, long time) {
        // The arguments go in placeholder order: time, then uid, then bookId.
        execute("UPDATE library SET readTime = ? WHERE uid = ? AND bookId = ?", time, uid, bookId);
    }

    @Override
    public BookLibraryEntity find(int uid, int bookId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM library WHERE uid = ? AND bookId = ?", 2);
        query.bindLong(1, uid);
        query.bindLong(2, bookId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // With no matching row, moveToFirst is false and null is returned, so callers must
            // handle null.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Reads a library row; also used for the library half of the joined views. */
    static BookLibraryEntity read(Cursor cursor) {
        return new BookLibraryEntity(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bookId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "readTime")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "favorite")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "favTime")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isGive")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "uid")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId")));
    }

    @Override
    public void delete(int uid, int bookId) {
        // Only the one row of this user and book is removed.
        execute("DELETE FROM library WHERE uid = ? AND bookId = ?", uid, bookId);
    }

    @Override
    public void insert(BookLibraryEntity entity) {
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; the finally block ends it whether or not the
        // insert succeeds.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Sets the first chapter of the book for every user. */
    @Override
    public void updateFirstChapter(int firstChapterId, int bookId) {
        // Arguments bind in placeholder order: firstChapterId first, then bookId.
        execute("UPDATE library SET firstChapterId = ? WHERE bookId = ?", firstChapterId, bookId);
    }
}
