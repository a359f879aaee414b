/*
 * Shared statement that sets uid to the bound value on every history_op row whose uid is zero or
 * below, leaving positive uids untouched.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryUpdateAdapter extends SharedSQLiteStatement {
    public HistoryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update history_op set uid=? where uid<=0";
    }
}
