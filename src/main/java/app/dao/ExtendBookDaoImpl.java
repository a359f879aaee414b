/*
 * Reads one user's library rows, each joined with its book row, into ExtendBookEntity objects.
 * list does this once, and observeGroups wraps list in a Flowable that runs it again whenever Room
 * reports a write to library or book. Each entity is a BookEntity built by readBook plus the
 * library columns of the same cursor row. The static helpers getInt, getLong and getString look
 * each column up by name, and ExtendBookShelfDaoImpl imports them too.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.ads.BookEntity;
import app.ads.ExtendBookEntity;
import app.ads.ImageEntity;
import io.reactivex.Flowable;

/**
 * The books a user has opened: each library row of the user joined with its cached book (the
 * extend_book view), the latest read first.
 */
public final class ExtendBookDaoImpl implements GroupDao {
    /**
     * Library's bookId and chapterTitle are renamed record_bookId and record_chapterTitle, so
     * readBook's lookup of "bookId" and the library fields read separate columns. The inner join
     * drops any library row whose book row is missing, and the single placeholder is the uid.
     */
    static final String QUERY = "SELECT book.*, library.bookId AS record_bookId, library.chapterId, library.chapterPosition, library.indexPosition, library.chapterTitle AS record_chapterTitle, library.readTime, library.favorite, library.autoSubscribe, library.favTime, library.isGive, library.uid, library.badgeText, library.badgeColor, library.firstChapterId FROM library INNER JOIN book ON library.bookId = book.bookId WHERE library.uid = ? ORDER BY library.readTime DESC";

    /**
     * Every query and observation of this DAO runs against this database.
     */
    public final RoomDatabase __db;

    public ExtendBookDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public Flowable<List<ExtendBookEntity>> observeGroups(int uid) {
        // Any write to either listed table reruns list(uid), and the new list is emitted; a write
        // to another table does not.
        return RxRoom.createFlowable(__db, new String[]{"library", "book"}, () -> list(uid));
    }

    @Override
    public List<ExtendBookEntity> list(int uid) {
        // One argument slot is taken from Room's query pool; the finally block below gives it
        // back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(QUERY, 1);
        query.bindLong(1, uid);
        // This throws if the blocking read is made inside a suspending (coroutine) transaction.
        __db.assertNotSuspendingTransaction();
        // With false the cursor is not copied into memory first, and null means no cancellation
        // signal.
        Cursor c = DBUtil.query(__db, query, false, null);
        try {
            // The list is sized from the row count; a user with no rows gets an empty list, never
            // null.
            List<ExtendBookEntity> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // favorite and autoSubscribe are stored as integers, so any nonzero value reads as
                // true; for example, favorite 1 gives true and 0 gives false.
                result.add(new ExtendBookEntity(readBook(c), getInt(c, "record_bookId"), getInt(c, "chapterId"),
                        getInt(c, "chapterPosition"), getInt(c, "indexPosition"), getString(c, "record_chapterTitle"),
                        getLong(c, "readTime"), getInt(c, "favorite") != 0, getInt(c, "autoSubscribe") != 0,
                        getLong(c, "favTime"), getInt(c, "isGive"), getInt(c, "uid"), getString(c, "badgeText"),
                        getString(c, "badgeColor"), getInt(c, "firstChapterId")));
            }
            return result;
        } finally {
            // This runs even when getColumnIndexOrThrow throws for a missing column, so the cursor
            // is closed and the query returned to the pool in every case.
            c.close();
            query.release();
        }
    }

    static int getInt(Cursor c, String column) {
        // An absent column throws IllegalArgumentException instead of reading from index -1.
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    static long getLong(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    /** A NULL (a left join with no match) reads as "". */
    static String getString(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? "" : c.getString(index);
    }

    static BookEntity readBook(Cursor c) {
        // A NULL vert leaves the book without a cover; otherwise its string is wrapped in an
        // ImageEntity.
        int vert = c.getColumnIndexOrThrow("vert");
        ImageEntity cover = c.isNull(vert) ? null : new ImageEntity(c.getString(vert));
        // score is read with getFloat, and entireSubscribe and bookUpdateState become true when
        // nonzero.
        return new BookEntity(getInt(c, "bookId"), getString(c, "name"), getInt(c, "chapterCount"),
                getString(c, "authorName"), getInt(c, "authorId"), cover, getString(c, "caption"),
                getString(c, "shortCaption"), getString(c, "category"), getString(c, "subcategory"),
                getInt(c, "lastChapterId"), getString(c, "lastChapterTitle"), getLong(c, "chapterUpdateTime"),
                getInt(c, "voteNumber"), getInt(c, "readNumber"), getInt(c, "status"), getString(c, "label"),
                getString(c, "tags"), getInt(c, "wordCount"), getInt(c, "sectionId"), getInt(c, "entireSubscribe") != 0,
                getLong(c, "bookUpdateTime"), getLong(c, "chapterLatestUpdate"), getString(c, "evaluation"),
                getInt(c, "bookUpdateState") != 0, c.getFloat(c.getColumnIndexOrThrow("score")), getString(c, "bookTag"),
                getLong(c, "createTime"), getString(c, "copyright"), getInt(c, "isOriginal"), getString(c, "ageClass"),
                getString(c, "authorHomeLink"), getString(c, "totalPv"), getInt(c, "vipBookLabel"));
    }
}
