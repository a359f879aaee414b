/*
 * Binds a BookmarkEntity to an INSERT OR REPLACE of nine bookmark columns, writing a null
 * chapterTitle or markDesc as SQL NULL.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.ads.BookmarkEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
    public BookmarkInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // The nine placeholders follow the column list in order, and bind() fills them by the same
        // indices 1 to 9.
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Any argument that is not a BookmarkEntity throws ClassCastException here.
        BookmarkEntity entity = (BookmarkEntity) o;
        stmt.bindLong(1,entity.bookId);
        stmt.bindLong(2,entity.chapterId);
        stmt.bindLong(3,entity.chapterPosition);
        stmt.bindLong(4,entity.indexPosition);
        // Nullable text is bound with bindNull explicitly instead of passing a null string to
        // bindString.
        if (entity.chapterTitle==null){
            stmt.bindNull(5);
        }else {
            stmt.bindString(5,entity.chapterTitle);
        }
        if (entity.markDesc==null){
            stmt.bindNull(6);
        }else {
            stmt.bindString(6,entity.markDesc);
        }
        stmt.bindLong(7,entity.createTime);
        stmt.bindLong(8,entity.userId);
        // An id of 0 is stored as NULL so that a new row id is assigned
        stmt.bindLong(9,entity.bookmarkId);
    }
}
