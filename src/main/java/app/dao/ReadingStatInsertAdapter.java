/*
 * Binds a ReadingStat's four int fields into an INSERT OR ABORT on reading_statistic. Placeholder
 * n matches the n-th listed column, so bind and createQuery must be changed together, and no field
 * is ever bound as NULL.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.ReadingStat;

public final class ReadingStatInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        ReadingStat readingStat = (ReadingStat) entity;
        sqlStatement.bindLong(1, readingStat.date);
        sqlStatement.bindLong(2, readingStat.userId);
        sqlStatement.bindLong(3, readingStat.totalTimeSeconds);
        sqlStatement.bindLong(4, readingStat.pendingTimeSeconds);
    }

    public ReadingStatInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict fails the insert with an exception.
        return "INSERT OR ABORT INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
    }
}
