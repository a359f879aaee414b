/*
 * Holds the update used by reassignUserId, which moves rows with a userId of zero or below to the
 * bound value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkReassignUserIdQuery extends SharedSQLiteStatement {
    public BookmarkReassignUserIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update bookmark set userId=? where userId<=0";
    }
}
