/*
 * Shared Room statement that sets bookUpdateState to 1 for one bookId; BookDaoImpl.removeAt binds
 * the id and runs it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookSetStateQuery extends SharedSQLiteStatement {
  public BookSetStateQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "update `book` set bookUpdateState=1 where bookId=?";
  }
}
