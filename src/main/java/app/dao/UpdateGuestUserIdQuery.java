/*
 * Shared statement that gives guest rows (userId and bookId at or below zero, top below 2) a new
 * userId, ignoring conflicting rows.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateGuestUserIdQuery extends SharedSQLiteStatement {
    public UpdateGuestUserIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
    }
}
