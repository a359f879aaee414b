/*
 * Shared statement that renames folderName on every row of a user carrying the old name; it has no
 * bookId condition.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RenameFolderQuery extends SharedSQLiteStatement {
    public RenameFolderQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set folderName=? where folderName=? and userId=?";
    }
}
