/*
 * Shared Room statement that sets bookUpdateState to 0 for one bookId; BookDaoImpl.setMode binds
 * the id and runs it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookResetStateQuery extends SharedSQLiteStatement {
  public BookResetStateQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "update `book` set bookUpdateState=0 where bookId=?";
  }
}
