/*
 * Holds the statement that init runs, which has no WHERE clause and no placeholders, so it applies
 * to the whole user table.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserClearTokenQuery extends SharedSQLiteStatement {
    public UserClearTokenQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update user set token=NULL";
    }
}
