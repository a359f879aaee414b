/*
 * Shared statement that deletes every history_op row whose uid equals the one bound parameter;
 * HistoryDao.deleteByUid binds it and runs it in a transaction.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteAdapter extends SharedSQLiteStatement {
    public HistoryDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from `history_op` where uid=?";
    }
}
