/*
 * Shared Room statement that deletes every subscribe row for one book and user; bookId binds first
 * and userId second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SubscribeDeleteQuery extends SharedSQLiteStatement {
  public SubscribeDeleteQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "delete from subscribe where bookId=? and userId=?";
  }
}
