/*
 * Shared statement that sets userId, `order` and orderFile on every row with a given bookId;
 * userId is written, not filtered on.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookOrderQuery extends SharedSQLiteStatement {
    public UpdateBookOrderQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
    }
}
