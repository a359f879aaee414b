/*
 * Maps a Subscribe onto an INSERT OR IGNORE into subscribe, with the four arguments in column
 * order and entire stored as 1 or 0. A row that conflicts on a key is skipped silently, so saving
 * the same record again leaves the existing row unchanged.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.Subscribe;

public final class SubscribeInsertAdapter extends EntityInsertionAdapter<Subscribe> {
  public SubscribeInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Subscribe value) {
    int _argIndex = 1;
    stmt.bindLong(_argIndex, value.bookId);
    _argIndex = 2;
    stmt.bindLong(_argIndex, value.chapterId);
    _argIndex = 3;
    final int _tmp;
    _tmp = value.entire ? 1 : 0;
    stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    stmt.bindLong(_argIndex, value.userId);
  }
}
