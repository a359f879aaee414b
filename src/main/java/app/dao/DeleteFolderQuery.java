/*
 * Shared statement that deletes a user's row named folderName with bookId at or below zero,
 * skipping rows whose top is 2 or more.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFolderQuery extends SharedSQLiteStatement {
    public DeleteFolderQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
    }
}
