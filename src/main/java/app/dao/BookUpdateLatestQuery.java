/*
 * Shared statement run by addRecord. It copies chapterUpdateTime into chapterLatestUpdate and
 * overwrites four latest-chapter fields for one book, taking five arguments with bookId last.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookUpdateLatestQuery extends SharedSQLiteStatement {
  public BookUpdateLatestQuery(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
  }
}
