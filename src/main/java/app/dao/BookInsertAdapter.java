/*
 * Maps a BookEntity onto the 34 parameters of an INSERT OR REPLACE into book. Room's
 * EntityInsertionAdapter compiles the SQL from createQuery and calls bind once for each entity it
 * inserts. The column order in the SQL and the argument indexes in bind must stay in step. getItem
 * in BookDaoImpl reads the same columns back by name.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.BookEntity;
import app.ads.ImageEntity;

public final class BookInsertAdapter extends EntityInsertionAdapter<BookEntity> {
  public BookInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE drops any row that conflicts on a unique or primary key and writes the new one in
    // its place; the 34 placeholders match indexes 1 through 34 in bind.
    return "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final BookEntity value) {
    // Each index follows the column list above; skipping or reordering one shifts every later
    // value into the wrong column.
    int _argIndex = 1;
    stmt.bindLong(_argIndex, value.bookId);
    _argIndex = 2;
    // Nullable text fields bind SQL NULL explicitly whenever the Java value is null.
    if (value.name == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.name);
    }
    _argIndex = 3;
    stmt.bindLong(_argIndex, value.chapterCount);
    _argIndex = 4;
    if (value.authorName == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.authorName);
    }
    _argIndex = 5;
    stmt.bindLong(_argIndex, value.authorId);
    _argIndex = 6;
    if (value.caption == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.caption);
    }
    _argIndex = 7;
    if (value.shortCaption == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.shortCaption);
    }
    _argIndex = 8;
    if (value.category == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.category);
    }
    _argIndex = 9;
    if (value.subcategory == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.subcategory);
    }
    _argIndex = 10;
    stmt.bindLong(_argIndex, value.lastChapterId);
    _argIndex = 11;
    if (value.lastChapterTitle == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.lastChapterTitle);
    }
    _argIndex = 12;
    stmt.bindLong(_argIndex, value.chapterUpdateTime);
    _argIndex = 13;
    stmt.bindLong(_argIndex, value.voteNumber);
    _argIndex = 14;
    stmt.bindLong(_argIndex, value.readNumber);
    _argIndex = 15;
    stmt.bindLong(_argIndex, value.status);
    _argIndex = 16;
    if (value.label == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.label);
    }
    _argIndex = 17;
    if (value.tags == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.tags);
    }
    _argIndex = 18;
    stmt.bindLong(_argIndex, value.wordCount);
    _argIndex = 19;
    stmt.bindLong(_argIndex, value.sectionId);
    _argIndex = 20;
    final int _tmp;
    // Booleans are stored as 1 or 0, and getItem turns them back with a nonzero test.
    _tmp = value.entireSubscribe ? 1 : 0;
    stmt.bindLong(_argIndex, _tmp);
    _argIndex = 21;
    stmt.bindLong(_argIndex, value.bookUpdateTime);
    _argIndex = 22;
    stmt.bindLong(_argIndex, value.chapterLatestUpdate);
    _argIndex = 23;
    if (value.evaluation == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.evaluation);
    }
    _argIndex = 24;
    final int _tmp_1;
    _tmp_1 = value.bookUpdateState ? 1 : 0;
    stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 25;
    // The float score is widened to double for binding; it comes back through getFloat.
    stmt.bindDouble(_argIndex, value.score);
    _argIndex = 26;
    if (value.bookTag == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.bookTag);
    }
    _argIndex = 27;
    stmt.bindLong(_argIndex, value.createTime);
    _argIndex = 28;
    if (value.copyright == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.copyright);
    }
    _argIndex = 29;
    stmt.bindLong(_argIndex, value.isOriginal);
    _argIndex = 30;
    if (value.ageClass == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.ageClass);
    }
    _argIndex = 31;
    if (value.authorHomeLink == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.authorHomeLink);
    }
    _argIndex = 32;
    if (value.totalPv == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.totalPv);
    }
    _argIndex = 33;
    stmt.bindLong(_argIndex, value.vipBookLabel);
    // The nested cover object has no table of its own: its single vert field fills column 34. A
    // null cover and a null vert both store NULL, so either one comes back from getItem as a null
    // cover.
    final ImageEntity _tmpCover = value.cover;
    if (_tmpCover != null) {
      _argIndex = 34;
      if (_tmpCover.vert == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, _tmpCover.vert);
      }
    } else {
      // Index 34 is still bound in this branch, so a reused statement cannot keep the previous
      // entity's vert value.
      _argIndex = 34;
      stmt.bindNull(_argIndex);
    }
  }
}
