/*
 * Shared statement that deletes every book_shelf row with userId at or below zero and top below 2;
 * it takes no parameters.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteGuestQuery extends SharedSQLiteStatement {
    public DeleteGuestQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where userId<=0 and top < 2";
    }
}
