/*
 * Binds a BookShelfEntity into a 21-column INSERT OR REPLACE on book_shelf, which
 * BookShelfDao.insertBook runs through EntityInsertionAdapter.insert. Placeholder numbers follow
 * the column list in createQuery. A column added or moved there must be mirrored in bind and in
 * BookShelfDao's read mapping, or values land in the wrong columns.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.ads.BookShelfEntity;
import app.ads.ImageEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertBookAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object item) {
        BookShelfEntity bookShelfEntity = (BookShelfEntity) item;
        sqlStatement.bindLong(1, (long) bookShelfEntity.userId);
        sqlStatement.bindLong(2, (long) bookShelfEntity.sectionId);
        sqlStatement.bindLong(3, (long) bookShelfEntity.bookStatus);
        sqlStatement.bindLong(4, bookShelfEntity.bookUpdate);
        sqlStatement.bindLong(5, (long) bookShelfEntity.bookChapters);
        sqlStatement.bindLong(6, (long) bookShelfEntity.lastChapterId);
        // Nullable strings get bindNull instead of bindString so that SQL NULL is stored. The read
        // methods turn it back into null.
        if (bookShelfEntity.lastChapterTitle == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, bookShelfEntity.lastChapterTitle);
        }
        sqlStatement.bindLong(8, (long) bookShelfEntity.isGive);
        // Position 9 is bookId. Its sign decides whether the read queries treat the row as a book
        // (above zero) or a folder (at or below zero).
        sqlStatement.bindLong(9, (long) bookShelfEntity.bookId);
        if (bookShelfEntity.bookName == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, bookShelfEntity.bookName);
        }
        if (bookShelfEntity.subClassName == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, bookShelfEntity.subClassName);
        }
        if (bookShelfEntity.badgeText == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, bookShelfEntity.badgeText);
        }
        if (bookShelfEntity.badgeColor == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, bookShelfEntity.badgeColor);
        }
        if (bookShelfEntity.tId == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, bookShelfEntity.tId);
        }
        if (bookShelfEntity.folderName == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, bookShelfEntity.folderName);
        }
        // Both ordering floats are widened to double. Reading them back with getFloat returns the
        // same float value.
        sqlStatement.bindDouble(16, (double) bookShelfEntity.orderFile);
        sqlStatement.bindDouble(17, (double) bookShelfEntity.order);
        sqlStatement.bindLong(18, (long) bookShelfEntity.top);
        sqlStatement.bindLong(19, bookShelfEntity.createTime);
        // The boolean is stored as 1 or 0, and reads treat any nonzero value as true.
        sqlStatement.bindLong(20, bookShelfEntity.bookUpdateState ? 1 : 0);
        // Position 21 is the vert column. It gets the cover's vert string when both cover and vert
        // are present and NULL otherwise, so a missing cover and a cover with null vert are stored
        // the same way.
        ImageEntity cover = bookShelfEntity.cover;
        if (cover != null) {
            if (cover.vert == null) {
                sqlStatement.bindNull(21);
            } else {
                sqlStatement.bindString(21, cover.vert);
            }
        } else {
            sqlStatement.bindNull(21);
        }
    }

    public InsertBookAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
