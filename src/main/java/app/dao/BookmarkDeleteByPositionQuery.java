/*
 * Holds the four-placeholder delete used by deleteByPosition, and the placeholder order here fixes
 * the bind indices used there.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByPositionQuery extends SharedSQLiteStatement {
    public BookmarkDeleteByPositionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
    }
}
