/*
 * Shared statement that moves a user's book row, found by tId with bookId above zero, into a
 * folder and sets its `order` together.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookFolderOrderQuery extends SharedSQLiteStatement {
    public UpdateBookFolderOrderQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
    }
}
