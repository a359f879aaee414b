/*
 * Binds a ReadingStat into an UPDATE OR ABORT on reading_statistic that rewrites all four columns
 * of the row matching its date and userId; ReadingStatDao.update runs it through handle.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.ReadingStat;

public final class ReadingStatUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        ReadingStat readingStat = (ReadingStat) entity;
        sqlStatement.bindLong(1, readingStat.date);
        sqlStatement.bindLong(2, readingStat.userId);
        sqlStatement.bindLong(3, readingStat.totalTimeSeconds);
        sqlStatement.bindLong(4, readingStat.pendingTimeSeconds);
        // Parameters 5 and 6 repeat date and userId for the WHERE clause, so the row is matched by
        // the entity's own key, and those two columns are set to the values they already hold.
        sqlStatement.bindLong(5, readingStat.date);
        sqlStatement.bindLong(6, readingStat.userId);
    }

    public ReadingStatUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
    }
}
