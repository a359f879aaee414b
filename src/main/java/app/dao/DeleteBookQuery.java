/*
 * Shared statement that deletes a user's book_shelf row by bookId, then userId, but only where top
 * is below 2.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookQuery extends SharedSQLiteStatement {
    public DeleteBookQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where bookId=? and userId=? and top < 2";
    }
}
