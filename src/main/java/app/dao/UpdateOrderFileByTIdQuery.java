/*
 * Shared statement that sets orderFile on a user's book rows with bookId above zero matched by
 * tId, leaving `order` unchanged.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrderFileByTIdQuery extends SharedSQLiteStatement {
    public UpdateOrderFileByTIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
    }
}
