/*
 * Shared statement that sets `order` on a user's book rows with bookId above zero matched by tId;
 * orderFile and folderName stay unchanged.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrderByTIdQuery extends SharedSQLiteStatement {
    public UpdateOrderByTIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
    }
}
