/*
 * Stores and queries subscribe rows keyed by user and book through Room. Writes go through
 * SubscribeInsertAdapter or a shared delete statement, each in its own transaction. Reads either
 * run once on the calling thread or return Flowables that Room re-runs whenever the subscribe
 * table changes. The two observe methods keep their bound query alive for the life of the stream
 * and release it only when the callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.Subscribe;
import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

public final class SubscribeDaoImpl implements ItemRepository {
  public final RoomDatabase __db;

  public final SubscribeInsertAdapter __insertionAdapterOfSubscribe;

  public final SubscribeDeleteQuery __preparedStmtOfDeleteRange;

  public SubscribeDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfSubscribe = new SubscribeInsertAdapter(database);
    this.__preparedStmtOfDeleteRange = new SubscribeDeleteQuery(database);
  }

  @Override
  public void save(final Subscribe chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, a record that conflicts on a key leaves the existing row untouched and
      // raises no error.
      __insertionAdapterOfSubscribe.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean exists(final int userId, final int bookId) {
    final String _sql = "select entire from subscribe where userId=? and bookId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // Reports the entire flag of the first matching row, not mere presence: a row with entire 0
      // gives false, and so does no row at all.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRange(final int bookId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    int _argIndex = 1;
    // bookId binds before userId to match the delete SQL, which lists its columns in the opposite
    // order from the select queries here.
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRange.release(_stmt);
    }
  }

  @Override
  public Flowable<Boolean> observeCount(final int userId, final int bookId) {
    final String _sql = "select entire from subscribe where userId=? and bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    // Room re-runs call after any write to the subscribe table, so subscribers see the flag change
    // without polling.
    return RxRoom.createFlowable(__db, new String[]{"subscribe"}, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          // Returns null both when no row matches and when entire is NULL; otherwise a nonzero
          // value maps to true.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<int[]> observeIds(final int userId, final int bookId) {
    final String _sql = "select chapterId from subscribe where userId=? and bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, new String[]{"subscribe"}, new Callable<int[]>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public int[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The array is sized from the row count up front and filled in cursor order; no match
          // yields an empty array, not null.
          final int[] _result = new int[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final int _item;
            _item = _cursor.getInt(0);
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void saveAll(final List<Subscribe> chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction and commits together; with OR IGNORE a
      // conflicting entry is skipped while the rest are still inserted.
      __insertionAdapterOfSubscribe.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
