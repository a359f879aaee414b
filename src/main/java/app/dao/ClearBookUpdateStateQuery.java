/*
 * Shared statement that sets bookUpdateState to 0 on the book_shelf row matched by bookId and then
 * userId, in that order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBookUpdateStateQuery extends SharedSQLiteStatement {
    public ClearBookUpdateStateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
    }
}
