package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.m_2;

import app.ads.BookmarkEntity;
import u0.e_2;

/**
 * Writes a bookmark with INSERT OR REPLACE. A row that conflicts on a unique key is replaced in
 * full.
 */
public final class BookmarkInsertAdapter extends m_2 {
    public BookmarkInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
    @Override
    public final void e(e_2 stmt, Object o) {
        BookmarkEntity entity = (BookmarkEntity) o;
        // Indices follow the column order in c(). Index 9 passes through nullif: a bookmarkId of 0
        // binds NULL, while 7 writes 7.
        stmt.I(1,entity.bookId);
        stmt.I(2,entity.chapterId);
        stmt.I(3,entity.chapterPosition);
        stmt.I(4,entity.indexPosition);
        if (entity.chapterTitle==null){
            stmt.k0(5);
        }else {
            stmt.l(5,entity.chapterTitle);
        }
        if (entity.markDesc==null){
            stmt.k0(6);
        }else {
            stmt.l(6,entity.markDesc);
        }
        stmt.I(7,entity.createTime);
        stmt.I(8,entity.userId);
        // An id of 0 is stored as NULL so that a new row id is assigned
        stmt.I(9,entity.bookmarkId);
    }
}
