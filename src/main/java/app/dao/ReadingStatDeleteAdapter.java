/*
 * Reusable Room statement that deletes one user's reading_statistic row for a date; callers bind
 * the date, then userId.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadingStatDeleteAdapter extends SharedSQLiteStatement {
    public ReadingStatDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // date and userId form the table's primary key, so at most one row goes.
        return "delete from `reading_statistic` where date=? and userId=?";
    }
}
