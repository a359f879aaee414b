/*
 * Reads and deletes rows of the CommentLikeEntity table through the given RoomDatabase. getSource
 * maps the first row with a matching id to an entity, or gives null, and deleteById removes rows
 * by id inside a transaction. Both methods first check that no suspending transaction is open.
 */
package app.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.comment2.CommentLikeEntity;

/** What Room writes for SourceProvider: a comment's like, kept on this device. */
public final class SourceProvider_Impl implements SourceProvider {
    private final RoomDatabase __db;

    public SourceProvider_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public CommentLikeEntity getSource(int commentId) {
        // The query takes one bind argument and comes from Room's shared pool, so the finally
        // block must release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CommentLikeEntity WHERE id = ?", 1);
        query.bindLong(1, commentId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The like column is stored as an integer, and any nonzero value reads as true: 1
            // gives true and 0 gives false.
            return new CommentLikeEntity(
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "like")) != 0);
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteById(int id) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM CommentLikeEntity WHERE id = ?");
        statement.bindLong(1, id);
        // The delete is committed only once setTransactionSuccessful runs; if executeUpdateDelete
        // throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }
}
