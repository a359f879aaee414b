/*
 * Stores one show time per dialog id in the user_action_dialog table. insert uses INSERT OR
 * REPLACE, so writing an id again overwrites its time. getById reads a row back, or null if there
 * is none, and observeById wraps getById in a Flowable that reruns on every change to the table.
 * deleteById and clearAll share run, which binds an optional id and executes a prepared statement
 * in a transaction. The insert adapter and both delete statements are created once in the
 * constructor and reused on every call.
 */
package app.dialog.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dialog.entity.UserActionDialogTimeEntity;
import io.reactivex.Flowable;

/** What Room writes for UserActionDialogDao. */
public final class UserActionDialogDao_Impl implements UserActionDialogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserActionDialogTimeEntity> __insertionAdapterOfUserActionDialogTimeEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public UserActionDialogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserActionDialogTimeEntity = new EntityInsertionAdapter<UserActionDialogTimeEntity>(__db) {
            @Override
            public String createQuery() {
                // A row whose id already exists is replaced, so each id keeps only its latest show
                // time.
                return "INSERT OR REPLACE INTO `user_action_dialog` (`id`,`show_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserActionDialogTimeEntity value) {
                // The bind order here must match the column list: id first, then show_time.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getShowTime());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_action_dialog WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_action_dialog";
            }
        };
    }

    @Override
    public Flowable<UserActionDialogTimeEntity> observeById(int id) {
        // Any write to user_action_dialog, including another id's row, triggers a new getById(id).
        return RxRoom.createFlowable(__db, new String[]{"user_action_dialog"}, () -> getById(id));
    }

    @Override
    public UserActionDialogTimeEntity getById(int id) {
        // With LIMIT 1 at most one row is read, even if more share the id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_action_dialog WHERE id = ? LIMIT 1 ", 1);
        query.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // An empty result gives null instead of an entity.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new UserActionDialogTimeEntity(
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_time")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The insert is done inside a transaction; if it throws, endTransaction rolls it back.
     */
    @Override
    public void insert(UserActionDialogTimeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserActionDialogTimeEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(int id) {
        // The id fills the single placeholder of the shared DELETE statement.
        run(__preparedStmtOfDeleteById, id);
    }

    @Override
    public void clearAll() {
        // Null binds nothing, because the DELETE without WHERE has no placeholder.
        run(__preparedStmtOfClearAll, null);
    }

    private void run(SharedSQLiteStatement statement, Integer id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared statement, and the release in the finally block makes it
        // available to the next call.
        SupportSQLiteStatement stmt = statement.acquire();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The statement is bound before the transaction starts, and a failing delete is rolled
        // back by endTransaction.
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
