/*
 * Shared statement that sets pendingTimeSeconds to 0 on the row with the bound date (parameter 1)
 * and userId (parameter 2).
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadingStatResetAdapter extends SharedSQLiteStatement {
    public ReadingStatResetAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update `reading_statistic` set pendingTimeSeconds=0 where date=? and userId=?";
    }
}
