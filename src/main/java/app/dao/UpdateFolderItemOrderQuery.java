/*
 * Shared statement that sets `order` on a user's row with bookId at or below zero, matched by both
 * tId and folderName.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderItemOrderQuery extends SharedSQLiteStatement {
    public UpdateFolderItemOrderQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
    }
}
