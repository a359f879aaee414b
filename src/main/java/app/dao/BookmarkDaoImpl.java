/*
 * Reads and writes rows of the bookmark table through one RoomDatabase. Each write acquires a
 * statement or adapter built once in the constructor, binds its arguments, and runs it inside its
 * own transaction, which is committed only when execution returns normally. Both reads map each
 * cursor row to a BookmarkEntity by column name. observeBookmarks returns a Flowable that re-runs
 * its query when Room reports a change to the bookmark table, while getChapterBookmarks runs once
 * on the calling thread and returns a list.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.ads.BookmarkEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public final class BookmarkDaoImpl implements TaskDao {
    /**
     * Shared by every statement holder, adapter and query below, so all of them run against this
     * one database.
     */
    public final RoomDatabase database;
    /**
     * Reused by insertBookmark for every insert.
     */
    public final BookmarkInsertAdapter insertAdapter;
    public final BookmarkReassignUserIdQuery reassignUserIdQuery;
    public final BookmarkDeleteByIdQuery deleteByIdQuery;
    public final BookmarkDeleteByPositionQuery deleteByPositionQuery;

    /**
     * Builds each statement holder once against the same database, so later calls reuse them
     * through acquire and release, or through insert, instead of compiling new statements per
     * call.
     */
    public BookmarkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter=new BookmarkInsertAdapter(database);
        this.deleteByIdQuery=new BookmarkDeleteByIdQuery(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteByPositionQuery=new BookmarkDeleteByPositionQuery(database);
        new AtomicBoolean(false);
        this.reassignUserIdQuery=new BookmarkReassignUserIdQuery(database);
    }

    /**
     * Moves every bookmark whose userId is zero or negative to the given userId, and rows with a
     * positive userId keep theirs. Example: rows with userId 0, -1 and 5 hold 7, 7 and 5 after
     * reassignUserId(7).
     */
    @Override
    public final void reassignUserId(int userId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statemnet=reassignUserIdQuery.acquire();
        // Index 1 is the only placeholder, the new value in the SET clause.
        statemnet.bindLong(1,userId);
        database.beginTransaction();
        try {
            // Zero matching rows is not an error, and the method still returns normally.
            statemnet.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is handed back on every path, after database.endTransaction(). The two delete
            // methods follow the same order.
            reassignUserIdQuery.release(statemnet);
        }
    }
    /**
     * Uses INSERT OR REPLACE, so the bookmark is added as a new row, or a row that conflicts with
     * it on a key is replaced by it. The id SQLite assigns is not returned by this method.
     */
    @Override
    public final void insertBookmark(BookmarkEntity bookmark) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            insertAdapter.insert(bookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Deletes the row whose id equals the argument. An id with no row deletes nothing and does not
     * raise an error.
     */
    @Override
    public final void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement=deleteByIdQuery.acquire();
        statement.bindLong(1,id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdQuery.release(statement);
        }
    }
    /**
     * Deletes only bookmarks that match all four values at once, and a row that differs in any one
     * of them stays.
     */
    @Override
    public final void deleteByPosition(int chapterPosition, int chapterId, int bookId, int userId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statemnet=deleteByPositionQuery.acquire();
        // Bind indices follow the placeholder order in the SQL text (bookId, userId,
        // chapterPosition, chapterId), not the order of the method parameters. Example:
        // deleteByPosition(3, 40, 12, 7) binds 12, 7, 3 and 40 to indices 1 to 4.
        statemnet.bindLong(1,bookId);statemnet.bindLong(2,userId);statemnet.bindLong(3,chapterPosition);statemnet.bindLong(4,chapterId);
        database.beginTransaction();
        try {
            statemnet.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByPositionQuery.release(statemnet);
        }
    }
    /**
     * Emits the bookmarks of one book and user with the newest createTime first, and emits again
     * whenever Room sees a write to the bookmark table.
     */
    @Override
    public final Flowable<List<BookmarkEntity>> observeBookmarks(final int bookId, final int userId) {
        // The pooled query is acquired and bound once here and then reused by every run of call(),
        // so its bindings must not change afterwards.
        final RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire("select * from bookmark where bookId=? and userId=? order by createTime desc",2);
        _statement.bindLong(1,bookId);
        _statement.bindLong(2,userId);
        // The table array names what Room watches, and a change to any other table does not re-run
        // the query.
        return RxRoom.createFlowable(database,new String[]{"bookmark"},new Callable<List<BookmarkEntity>>() {
            @Override
            public List<BookmarkEntity> call() throws Exception {
                // Each run opens a fresh cursor on the same bound query and closes it in finally,
                // even if mapping a row throws.
                final Cursor _cursor=DBUtil.query(database,_statement,false);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row. A missing column makes getColumnIndexOrThrow throw before any row is
                    // read.
                    final int _cursorIndexOfBookId=CursorUtil.getColumnIndexOrThrow(_cursor,"bookId");
                    final int _cursorIndexOfChapterId=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterId");
                    final int _cursorIndexOfChapterPosition=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterPosition");
                    final int _cursorIndexOfIndexPosition=CursorUtil.getColumnIndexOrThrow(_cursor,"indexPosition");
                    final int _cursorIndexOfChapterTitle=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterTitle");
                    final int _cursorIndexOfMarkDesc=CursorUtil.getColumnIndexOrThrow(_cursor,"markDesc");
                    final int _cursorIndexOfCreateTime=CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfUserId=CursorUtil.getColumnIndexOrThrow(_cursor,"userId");
                    final int _cursorIndexOfBookmarkId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    // The row count only sizes the list, and an empty result gives an empty list,
                    // not null.
                    final List<BookmarkEntity> _result=new ArrayList<BookmarkEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookmarkEntity _item;
                        final int _tmpBookId;
                        _tmpBookId=_cursor.getInt(_cursorIndexOfBookId);
                        final int _tmpChapterId;
                        _tmpChapterId=_cursor.getInt(_cursorIndexOfChapterId);
                        final int _tmpChapterPosition;
                        _tmpChapterPosition=_cursor.getInt(_cursorIndexOfChapterPosition);
                        final int _tmpIndexPosition;
                        _tmpIndexPosition=_cursor.getInt(_cursorIndexOfIndexPosition);
                        final String _tmpChapterTitle;
                        // chapterTitle and markDesc may be SQL NULL, so each is checked first and
                        // carried as Java null instead of being read as a string.
                        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
                            _tmpChapterTitle=null;
                        }else{
                            _tmpChapterTitle=_cursor.getString(_cursorIndexOfChapterTitle);
                        }
                        final String _tmpMarkDesc;
                        if (_cursor.isNull(_cursorIndexOfMarkDesc)) {
                            _tmpMarkDesc=null;
                        }else{
                            _tmpMarkDesc=_cursor.getString(_cursorIndexOfMarkDesc);
                        }
                        final long _tmpCreateTime;
                        _tmpCreateTime=_cursor.getLong(_cursorIndexOfCreateTime);
                        final int _tmpUserId;
                        _tmpUserId=_cursor.getInt(_cursorIndexOfUserId);
                        // The constructor takes eight values and no id, so the value of the column
                        // named id is assigned to bookmarkId right after construction.
                        _item=new BookmarkEntity(_tmpBookId,_tmpChapterId,_tmpChapterPosition,_tmpIndexPosition,_tmpChapterTitle,_tmpMarkDesc,_tmpCreateTime,_tmpUserId);
                        _item.bookmarkId=(_cursor.getInt(_cursorIndexOfBookmarkId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query stays held for as long as this Callable lives. It is released only
            // when the Callable is garbage-collected, not after each run.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs once on the calling thread and returns every bookmark of one chapter, book and user.
     * The query has no ORDER BY, so the list comes in whatever order SQLite returns the rows.
     */
    @Override
    public final List<BookmarkEntity> getChapterBookmarks(final int chapterId, final int bookId, final int userId) {
        // Placeholders are bound in SQL order (chapterId, bookId, userId), which here matches the
        // parameter order.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire("select * from bookmark where chapterId=? and bookId=? and userId=?",3);
        _statement.bindLong(1,chapterId);
        _statement.bindLong(2,bookId);
        _statement.bindLong(3,userId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(database,_statement,false);
        try {
               final int _cursorIndexOfBookId=CursorUtil.getColumnIndexOrThrow(_cursor,"bookId");
               final int _cursorIndexOfChapterId=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterId");
               final int _cursorIndexOfChapterPosition=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterPosition");
               final int _cursorIndexOfIndexPosition=CursorUtil.getColumnIndexOrThrow(_cursor,"indexPosition");
               final int _cursorIndexOfChapterTitle=CursorUtil.getColumnIndexOrThrow(_cursor,"chapterTitle");
               final int _cursorIndexOfMarkDesc=CursorUtil.getColumnIndexOrThrow(_cursor,"markDesc");
               final int _cursorIndexOfCreateTime=CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
               final int _cursorIndexOfUserId=CursorUtil.getColumnIndexOrThrow(_cursor,"userId");
               final int _cursorIndexOfBookmarkId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
               final List<BookmarkEntity> _result=new ArrayList<BookmarkEntity>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                final BookmarkEntity _item;
                final int _tmpBookId;
                _tmpBookId=_cursor.getInt(_cursorIndexOfBookId);
                final int _tmpChapterId;
                _tmpChapterId=_cursor.getInt(_cursorIndexOfChapterId);
                final int _tmpChapterPosition;
                _tmpChapterPosition=_cursor.getInt(_cursorIndexOfChapterPosition);
                final int _tmpIndexPosition;
                _tmpIndexPosition=_cursor.getInt(_cursorIndexOfIndexPosition);
                final String _tmpChapterTitle;
                if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
                   _tmpChapterTitle=null;
                }else{
                   _tmpChapterTitle=_cursor.getString(_cursorIndexOfChapterTitle);
                }
                final String _tmpMarkDesc;
                if (_cursor.isNull(_cursorIndexOfMarkDesc)) {
                   _tmpMarkDesc=null;
                }else{
                   _tmpMarkDesc=_cursor.getString(_cursorIndexOfMarkDesc);
                }
                final long _tmpCreateTime;
                _tmpCreateTime=_cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpUserId;
                _tmpUserId=_cursor.getInt(_cursorIndexOfUserId);
                _item=new BookmarkEntity(_tmpBookId,_tmpChapterId,_tmpChapterPosition,_tmpIndexPosition,_tmpChapterTitle,_tmpMarkDesc,_tmpCreateTime,_tmpUserId);
                _item.bookmarkId=(_cursor.getInt(_cursorIndexOfBookmarkId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on every path. Unlike in
            // observeBookmarks, the query is not reused, so it is handed back at once.
            _cursor.close();
            _statement.release();
        }
    }
}
