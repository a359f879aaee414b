/*
 * Serves four observable views of shelf books, each with the user's reading state from library.
 * Each public method appends its own WHERE, ORDER BY or LIMIT to SELECT and passes the SQL to
 * observe. observe binds one or two integer parameters and reruns the query whenever book_shelf or
 * library changes. Each cursor row becomes an ExtendBookShelfEntity, built from readShelf's
 * BookShelfEntity plus the library reading-state columns.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.ads.BookShelfEntity;
import app.ads.ExtendBookShelfEntity;
import app.ads.ImageEntity;
import io.reactivex.Flowable;

import static app.dao.ExtendBookDaoImpl.getInt;
import static app.dao.ExtendBookDaoImpl.getLong;
import static app.dao.ExtendBookDaoImpl.getString;

/**
 * The shelf books of a user with their reading state: each book_shelf row left-joined with the
 * user's library row for the book (the extend_book_shelf view), the latest read first.
 */
public final class ExtendBookShelfDaoImpl implements QueryDao {
    /**
     * The join also matches userId to uid, so only the shelf owner's own reading state is
     * attached. A shelf book with no library row is kept, and all of its library columns come back
     * NULL.
     */
    static final String SELECT = "SELECT book_shelf.*, library.chapterId, library.chapterPosition, library.indexPosition, library.chapterTitle, library.readTime, library.favorite, library.autoSubscribe, library.favTime FROM book_shelf LEFT OUTER JOIN library ON book_shelf.bookId = library.bookId AND book_shelf.userId = library.uid";

    public final RoomDatabase __db;

    public ExtendBookShelfDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public Flowable<List<ExtendBookShelfEntity>> observeShelf(int userId) {
        // In SQLite NULL sorts lowest, so with DESC the books that have no library row come after
        // the ones that have been read.
        return observe(SELECT + " WHERE book_shelf.userId = ? ORDER BY library.readTime DESC", userId, null);
    }

    @Override
    public Flowable<List<ExtendBookShelfEntity>> observeRecent(int count) {
        // With no WHERE clause, rows from every user's shelf are ranked together, and count is
        // bound as the LIMIT.
        return observe(SELECT + " ORDER BY library.readTime DESC LIMIT ?", count, null);
    }

    @Override
    public Flowable<List<ExtendBookShelfEntity>> observeRange(int userId, int count) {
        // Parameters are bound in placeholder order: userId first, then count for the LIMIT.
        return observe(SELECT + " WHERE book_shelf.userId = ? ORDER BY library.readTime DESC LIMIT ?", userId, count);
    }

    @Override
    public Flowable<List<ExtendBookShelfEntity>> observeBook(int userId, int bookId) {
        return observe(SELECT + " WHERE book_shelf.userId = ? AND book_shelf.bookId = ?", userId, bookId);
    }

    /**
     * A null second means the SQL has only one placeholder.
     */
    private Flowable<List<ExtendBookShelfEntity>> observe(String sql, int first, Integer second) {
        return RxRoom.createFlowable(__db, new String[]{"book_shelf", "library"}, () -> {
            // The slot count must match the number of ? in sql: 1, or 2 when second is given.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, second == null ? 1 : 2);
            query.bindLong(1, first);
            if (second != null) {
                query.bindLong(2, second);
            }
            Cursor c = DBUtil.query(__db, query, false, null);
            try {
                List<ExtendBookShelfEntity> result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    // Here a NULL chapterTitle stays null, unlike the getString helper, which
                    // would turn it into "".
                    int chapterTitle = c.getColumnIndexOrThrow("chapterTitle");
                    // For a shelf row with no library match, every library column read here is
                    // NULL.
                    result.add(new ExtendBookShelfEntity(readShelf(c), getInt(c, "chapterId"),
                            getInt(c, "chapterPosition"), getInt(c, "indexPosition"),
                            c.isNull(chapterTitle) ? null : c.getString(chapterTitle), getLong(c, "readTime"),
                            getInt(c, "favorite") != 0, getInt(c, "autoSubscribe") != 0, getLong(c, "favTime")));
                }
                return result;
            } finally {
                // Closing and releasing happen even if a column lookup throws partway through the
                // rows.
                c.close();
                query.release();
            }
        });
    }

    static BookShelfEntity readShelf(Cursor c) {
        // A NULL vert gives a shelf entry without a cover image.
        int vert = c.getColumnIndexOrThrow("vert");
        ImageEntity cover = c.isNull(vert) ? null : new ImageEntity(c.getString(vert));
        // orderFile and order are read as floats, and bookUpdateState becomes true when nonzero.
        return new BookShelfEntity(getInt(c, "userId"), getInt(c, "sectionId"), getInt(c, "bookStatus"),
                getLong(c, "bookUpdate"), getInt(c, "bookChapters"), getInt(c, "lastChapterId"),
                getString(c, "lastChapterTitle"), getInt(c, "isGive"), getInt(c, "bookId"), getString(c, "bookName"),
                getString(c, "subClassName"), cover, getString(c, "badgeText"), getString(c, "badgeColor"),
                getString(c, "tId"), getString(c, "folderName"), c.getFloat(c.getColumnIndexOrThrow("orderFile")),
                c.getFloat(c.getColumnIndexOrThrow("order")), getInt(c, "top"), getLong(c, "createTime"),
                getInt(c, "bookUpdateState") != 0);
    }
}
