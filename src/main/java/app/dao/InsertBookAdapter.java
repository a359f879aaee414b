package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.ads.BookShelfEntity;
import app.ads.ImageEntity;

import u0.e_2;

/**
 * Binds a BookShelfEntity to the 21 placeholders of the INSERT below. Each index must equal its
 * column's position in that column list, so adding or moving a column shifts every later index.
 * The cover is stored only through its vert field.
 */
public final class InsertBookAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(e_2 sqlStatement, Object item) {
        BookShelfEntity bookShelfEntity = (BookShelfEntity) item;
        sqlStatement.I(1, (long) bookShelfEntity.userId);
        sqlStatement.I(2, (long) bookShelfEntity.sectionId);
        sqlStatement.I(3, (long) bookShelfEntity.bookStatus);
        sqlStatement.I(4, bookShelfEntity.bookUpdate);
        sqlStatement.I(5, (long) bookShelfEntity.bookChapters);
        sqlStatement.I(6, (long) bookShelfEntity.lastChapterId);
        if (bookShelfEntity.lastChapterTitle == null) {
            sqlStatement.k0(7);
        } else {
            sqlStatement.l(7, bookShelfEntity.lastChapterTitle);
        }
        sqlStatement.I(8, (long) bookShelfEntity.isGive);
        sqlStatement.I(9, (long) bookShelfEntity.bookId);
        if (bookShelfEntity.bookName == null) {
            sqlStatement.k0(10);
        } else {
            sqlStatement.l(10, bookShelfEntity.bookName);
        }
        if (bookShelfEntity.subClassName == null) {
            sqlStatement.k0(11);
        } else {
            sqlStatement.l(11, bookShelfEntity.subClassName);
        }
        if (bookShelfEntity.badgeText == null) {
            sqlStatement.k0(12);
        } else {
            sqlStatement.l(12, bookShelfEntity.badgeText);
        }
        if (bookShelfEntity.badgeColor == null) {
            sqlStatement.k0(13);
        } else {
            sqlStatement.l(13, bookShelfEntity.badgeColor);
        }
        if (bookShelfEntity.tId == null) {
            sqlStatement.k0(14);
        } else {
            sqlStatement.l(14, bookShelfEntity.tId);
        }
        if (bookShelfEntity.folderName == null) {
            sqlStatement.k0(15);
        } else {
            sqlStatement.l(15, bookShelfEntity.folderName);
        }
        // Floats are widened to double here; readers narrow them back with getFloat.
        sqlStatement.w(16, (double) bookShelfEntity.orderFile);
        sqlStatement.w(17, (double) bookShelfEntity.order);
        sqlStatement.I(18, (long) bookShelfEntity.top);
        sqlStatement.I(19, bookShelfEntity.createTime);
        // Stored as 1 or 0; readers treat any nonzero value as true.
        sqlStatement.I(20, bookShelfEntity.bookUpdateState ? 1 : 0);
        // A null cover and a cover with a null vert both leave column 21 empty, so both read back
        // as a null cover.
        ImageEntity cover = bookShelfEntity.cover;
        if (cover != null) {
            if (cover.vert == null) {
                sqlStatement.k0(21);
            } else {
                sqlStatement.l(21, cover.vert);
            }
        } else {
            sqlStatement.k0(21);
        }
    }

    public InsertBookAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes a row clashing on a unique key before inserting, so repeated inserts
        // overwrite.
        return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
