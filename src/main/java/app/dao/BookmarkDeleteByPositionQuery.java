package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;

/**
 * These placeholders fix the bind order in deleteByPosition(): bookId, userId, chapterPosition,
 * chapterId.
 */
public final class BookmarkDeleteByPositionQuery extends k0_2 {
    public BookmarkDeleteByPositionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
    }
}
