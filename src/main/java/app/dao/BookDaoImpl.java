/*
 * Reads and writes rows of the book table through Room: one full-row lookup by book id, an upsert
 * of a whole entity, and three single-row updates keyed on bookId. Each write runs in its own
 * transaction on __db. The transaction ends in a finally block, so a thrown exception rolls it
 * back instead of committing. The update statements are built once per DAO instance, lent out with
 * acquire and handed back with release after each call. BookInsertAdapter turns an entity into
 * insert arguments, and getItem turns a cursor row back into an entity.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.BookEntity;
import app.ads.ImageEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Overrides the CacheStore item operations with SQL; syncItems keeps the inherited logic and only
 * adds a transaction around it.
 */
public final class BookDaoImpl extends CacheStore {
  /**
   * Database that every query and transaction in this class runs against; the adapter and the
   * three statements built in the constructor share it.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement that putItem runs.
   */
  public final BookInsertAdapter __insertionAdapterOfBookEntity;

  @Override
  public void syncItems(final List<BookEntity> books, final boolean overwrite) {
    // Running the inherited syncItems inside one transaction makes all its writes commit together;
    // if it throws, setTransactionSuccessful is skipped and endTransaction rolls the whole batch
    // back.
    __db.beginTransaction();
    try {
      super.syncItems(books, overwrite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putItem(final BookEntity book) {
    // Throws if the current thread is inside a suspending Room transaction, which this blocking
    // call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE means a book that conflicts on a key replaces the existing row instead of
      // failing, so this acts as an upsert.
      __insertionAdapterOfBookEntity.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Backs addRecord.
   */
  public final BookUpdateLatestQuery __preparedStmtOfUpdateLatest;

  /**
   * Backs setMode; its SQL sets bookUpdateState to 0.
   */
  public final BookResetStateQuery __preparedStmtOfResetMode;

  /**
   * Backs removeAt; its SQL sets bookUpdateState to 1 and deletes nothing.
   */
  public final BookSetStateQuery __preparedStmtOfSetMode;

  /**
   * Every helper is created once here and reused by later calls rather than rebuilt per call; all
   * of them take the same database.
   */
  public BookDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfBookEntity = new BookInsertAdapter(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateLatest = new BookUpdateLatestQuery(database);
    this.__preparedStmtOfResetMode = new BookResetStateQuery(database);
    this.__preparedStmtOfSetMode = new BookSetStateQuery(database);
  }

  @Override
  public BookEntity getItem(final int bookId) {
    // Looks up one book by id and maps every column into a BookEntity; returns null when no row
    // matches.
    final String _sql = "select * from book where bookId=?";
    // Taken from Room's pool of query objects with one argument slot; it must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block even if mapping throws partway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name before any read, so the mapping does not depend on
      // the table's column order; a missing column throws here before anything is built.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfShortCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCaption");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime");
      final int _cursorIndexOfVoteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voteNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfEntireSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "entireSubscribe");
      final int _cursorIndexOfBookUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateTime");
      final int _cursorIndexOfChapterLatestUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLatestUpdate");
      final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfBookTag = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
      final int _cursorIndexOfAuthorHomeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHomeLink");
      final int _cursorIndexOfTotalPv = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPv");
      final int _cursorIndexOfVipBookLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipBookLabel");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      final BookEntity _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpName;
        // Each text column maps SQL NULL to a Java null; the numeric columns are read directly
        // with no NULL check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpShortCaption;
        if (_cursor.isNull(_cursorIndexOfShortCaption)) {
          _tmpShortCaption = null;
        } else {
          _tmpShortCaption = _cursor.getString(_cursorIndexOfShortCaption);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpSubcategory;
        if (_cursor.isNull(_cursorIndexOfSubcategory)) {
          _tmpSubcategory = null;
        } else {
          _tmpSubcategory = _cursor.getString(_cursorIndexOfSubcategory);
        }
        final int _tmpLastChapterId;
        _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _tmpLastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _tmpLastChapterTitle = null;
        } else {
          _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final long _tmpChapterUpdateTime;
        _tmpChapterUpdateTime = _cursor.getLong(_cursorIndexOfChapterUpdateTime);
        final int _tmpVoteNumber;
        _tmpVoteNumber = _cursor.getInt(_cursorIndexOfVoteNumber);
        final int _tmpReadNumber;
        _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpEntireSubscribe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEntireSubscribe);
        // Booleans are stored as integers: any nonzero value, for example 2, reads as true, and
        // only 0 reads as false.
        _tmpEntireSubscribe = _tmp != 0;
        final long _tmpBookUpdateTime;
        _tmpBookUpdateTime = _cursor.getLong(_cursorIndexOfBookUpdateTime);
        final long _tmpChapterLatestUpdate;
        _tmpChapterLatestUpdate = _cursor.getLong(_cursorIndexOfChapterLatestUpdate);
        final String _tmpEvaluation;
        if (_cursor.isNull(_cursorIndexOfEvaluation)) {
          _tmpEvaluation = null;
        } else {
          _tmpEvaluation = _cursor.getString(_cursorIndexOfEvaluation);
        }
        final boolean _tmpBookUpdateState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _tmpBookUpdateState = _tmp_1 != 0;
        final float _tmpScore;
        // Read back as a float, matching the value BookInsertAdapter stores with bindDouble.
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        final String _tmpBookTag;
        if (_cursor.isNull(_cursorIndexOfBookTag)) {
          _tmpBookTag = null;
        } else {
          _tmpBookTag = _cursor.getString(_cursorIndexOfBookTag);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        final int _tmpIsOriginal;
        _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal);
        final String _tmpAgeClass;
        if (_cursor.isNull(_cursorIndexOfAgeClass)) {
          _tmpAgeClass = null;
        } else {
          _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
        }
        final String _tmpAuthorHomeLink;
        if (_cursor.isNull(_cursorIndexOfAuthorHomeLink)) {
          _tmpAuthorHomeLink = null;
        } else {
          _tmpAuthorHomeLink = _cursor.getString(_cursorIndexOfAuthorHomeLink);
        }
        final String _tmpTotalPv;
        if (_cursor.isNull(_cursorIndexOfTotalPv)) {
          _tmpTotalPv = null;
        } else {
          _tmpTotalPv = _cursor.getString(_cursorIndexOfTotalPv);
        }
        final int _tmpVipBookLabel;
        _tmpVipBookLabel = _cursor.getInt(_cursorIndexOfVipBookLabel);
        final ImageEntity _tmpCover;
        // The cover is flattened into the single vert column. A NULL there yields a null cover
        // rather than an ImageEntity holding null, so saving new ImageEntity(null) and reading it
        // back gives cover == null.
        if ((!_cursor.isNull(_cursorIndexOfVert))) {
          final String _tmpVert;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmpVert = null;
          } else {
            _tmpVert = _cursor.getString(_cursorIndexOfVert);
          }
          _tmpCover = new ImageEntity(_tmpVert);
        } else {
          _tmpCover = null;
        }
        // Arguments go to the BookEntity constructor by position, and that order differs from the
        // column order (cover is sixth here, vert is last in the table). A new column means
        // editing both this call and the index lookups above.
        _result = new BookEntity(_tmpBookId,_tmpName,_tmpChapterCount,_tmpAuthorName,_tmpAuthorId,_tmpCover,_tmpCaption,_tmpShortCaption,_tmpCategory,_tmpSubcategory,_tmpLastChapterId,_tmpLastChapterTitle,_tmpChapterUpdateTime,_tmpVoteNumber,_tmpReadNumber,_tmpStatus,_tmpLabel,_tmpTags,_tmpWordCount,_tmpSectionId,_tmpEntireSubscribe,_tmpBookUpdateTime,_tmpChapterLatestUpdate,_tmpEvaluation,_tmpBookUpdateState,_tmpScore,_tmpBookTag,_tmpCreateTime,_tmpCopyright,_tmpIsOriginal,_tmpAgeClass,_tmpAuthorHomeLink,_tmpTotalPv,_tmpVipBookLabel);
      } else {
        // A missing book is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so both the cursor and the pooled query are returned even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Refreshes a book's latest-chapter fields by bookId. SQLite evaluates the right-hand sides from
   * the row's values before the update, so chapterLatestUpdate receives the old chapterUpdateTime.
   */
  @Override
  public void addRecord(final int bookId, final int chapterCount, final int lastChapter,
      final String lastChapterTitle, final long update) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLatest.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order: chapterCount, lastChapter, lastChapterTitle, update,
    // and then bookId for the WHERE clause. Reordering them writes values into the wrong columns.
    _stmt.bindLong(_argIndex, chapterCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastChapter);
    _argIndex = 3;
    _stmt.bindString(_argIndex, lastChapterTitle);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, update);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // An unknown bookId is not an error: nothing is changed and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next call reuse the compiled SQL instead of compiling
      // it again.
      __preparedStmtOfUpdateLatest.release(_stmt);
    }
  }

  /**
   * Clears bookUpdateState to 0 for the given book through the reset statement; an absent id
   * changes nothing.
   */
  @Override
  public void setMode(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetMode.release(_stmt);
    }
  }

  /**
   * Sets bookUpdateState to 1 for the given book; the row itself stays in the table.
   */
  @Override
  public void removeAt(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMode.release(_stmt);
    }
  }
}
