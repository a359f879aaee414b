/*
 * Stores and reads the book_shelf table through Room. Writes use shared SQL statements built once
 * in the constructor. Reads acquire a pooled RoomSQLiteQuery on each call and map cursor rows into
 * BookShelfEntity objects. Every write follows the same order: assert, acquire and bind, run
 * inside a transaction, then end the transaction and release the statement in finally. Rows with
 * bookId above zero are books, and the folder queries match rows with bookId at or below zero. The
 * guest queries match userId at or below zero. Each of the three delete statements skips rows
 * whose top is 2 or more.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.ads.BookShelfEntity;
import app.ads.ImageEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All reads and writes target the single book_shelf table. The SQL for each write lives in its own
 * statement class, so renaming a column means editing that class and the column lookups in the
 * read methods here.
 */
public final class BookShelfDao implements MetricsDao {
   /**
    * Room database that every statement and query in this class runs against; it also supplies the
    * transaction calls wrapped around each write.
    */
   public final RoomDatabase database;
   /**
    * Builds INSERT OR REPLACE statements from BookShelfEntity objects and is used only by
    * insertBook.
    */
   public final InsertBookAdapter insertBookStatement;
   /**
    * Statement behind deleteBook; its SQL also requires top below 2.
    */
   public final DeleteBookQuery deleteBookStatement;
   /**
    * Statement behind deleteFolder; it matches only rows with bookId at or below zero.
    */
   public final DeleteFolderQuery deleteFolderStatement;
   public final ClearBookUpdateStateQuery clearUpdateStateStatement;
   /**
    * Statement behind adoptGuestBooks. It rewrites only guest rows whose bookId is at or below
    * zero and whose top is below 2.
    */
   public final UpdateGuestUserIdQuery updateGuestUserIdStatement;
   public final DeleteGuestQuery deleteGuestStatement;
   /**
    * Statement behind updateBookOrder. It is the only update or delete here whose WHERE clause has
    * no userId condition.
    */
   public final UpdateBookOrderQuery updateBookOrderStatement;
   /**
    * These four statements all change ordering columns and differ in which rows their WHERE
    * clauses pick: book rows by tId (this one and updateOrderByTIdStatement), folder rows by tId
    * and folderName, and book rows moved into a folder.
    */
   public final UpdateOrderFileByTIdQuery updateOrderFileStatement;
   public final UpdateFolderItemOrderQuery updateFolderItemOrderStatement;
   public final UpdateOrderByTIdQuery updateOrderByTIdStatement;
   public final UpdateBookFolderOrderQuery updateBookFolderOrderStatement;
   public final RenameFolderQuery renameFolderStatement;

   /**
    * Creates every statement object up front, so each method only acquires and releases them;
    * SharedSQLiteStatement compiles the SQL on first acquire, not here.
    */
   public BookShelfDao(RoomDatabase database) {
      this.database = database;
      this.insertBookStatement = new InsertBookAdapter(database);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteBookStatement = new DeleteBookQuery(database);
      this.deleteFolderStatement = new DeleteFolderQuery(database);
      new AtomicBoolean(false);
      this.clearUpdateStateStatement = new ClearBookUpdateStateQuery(database);
      this.updateGuestUserIdStatement = new UpdateGuestUserIdQuery(database);
      this.deleteGuestStatement = new DeleteGuestQuery(database);
      this.updateBookOrderStatement = new UpdateBookOrderQuery(database);
      this.updateOrderFileStatement = new UpdateOrderFileByTIdQuery(database);
      this.updateFolderItemOrderStatement = new UpdateFolderItemOrderQuery(database);
      this.updateOrderByTIdStatement = new UpdateOrderByTIdQuery(database);
      this.updateBookFolderOrderStatement = new UpdateBookFolderOrderQuery(database);
      new AtomicBoolean(false);
      this.renameFolderStatement = new RenameFolderQuery(database);
   }

   /**
    * Gives guest rows the owner userId through UpdateGuestUserIdQuery. Its WHERE clause also
    * requires bookId <= 0 and top below 2, so guest rows with a positive bookId keep their userId.
    * Because the SQL is UPDATE OR IGNORE, SQLite skips a row whose new userId would break a
    * uniqueness constraint instead of aborting the whole update.
    */
   @Override
   public void adoptGuestBooks(int userId) {
      // Room assertion that this blocking call is not made inside a suspending transaction; every
      // method in this class repeats it before touching the database.
      this.database.assertNotSuspendingTransaction();
      // acquire hands out the cached compiled statement. The release in the finally block below
      // returns it, so later calls reuse it instead of creating a new one.
      SupportSQLiteStatement statement = this.updateGuestUserIdStatement.acquire();
      statement.bindLong(1, (long)userId);
      // setTransactionSuccessful is reached only if the update does not throw. If it throws,
      // endTransaction in finally rolls the change back.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         // endTransaction commits or rolls back depending on whether setTransactionSuccessful ran.
         this.database.endTransaction();
         this.updateGuestUserIdStatement.release(statement);
      }
   }
   /**
    * Deletes one user's row for bookId. Rows with top at 2 or above survive the delete. The
    * affected-row count from executeUpdateDelete is dropped, so the caller is never told whether a
    * row was removed.
    */
   @Override
   public void deleteBook(int userId, int bookId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteBookStatement.acquire();
      // The parameters arrive as (userId, bookId) but are bound in the SQL's order, bookId at 1
      // and userId at 2. Swapping the indexes would match a different pair.
      statement.bindLong(1, (long)bookId);
      statement.bindLong(2, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteBookStatement.release(statement);
      }
   }
   /**
    * Removes the row named folderName for userId, matching only rows with bookId <= 0 and top
    * below 2. Book rows that carry the same folderName are not touched by this statement.
    */
   @Override
   public void deleteFolder(int userId, String folderName) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteFolderStatement.acquire();
      // A null name binds SQL NULL, and folderName = NULL is never true in SQL, so the delete then
      // removes nothing.
      if (folderName == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, folderName);
      }

      // userId goes to position 2 to follow 'folderName = ? and userId=?'.
      statement.bindLong(2, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteFolderStatement.release(statement);
      }
   }

   /**
    * Resets bookUpdateState to 0 for the (bookId, userId) row, which the read methods then map to
    * false. Here the parameter order already matches the placeholder order.
    */
   @Override
   public void clearBookUpdateState(int bookId, int userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.clearUpdateStateStatement.acquire();
      statement.bindLong(1, (long)bookId);
      statement.bindLong(2, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearUpdateStateStatement.release(statement);
      }
   }

   /**
    * Deletes every row with userId <= 0 and top below 2, book and folder rows alike, because the
    * SQL has no bookId condition. Nothing is bound, since the statement has no placeholders.
    */
   @Override
   public void deleteGuestBooks() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteGuestStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteGuestStatement.release(statement);
      }
   }

   /**
    * Writes one BookShelfEntity with INSERT OR REPLACE, so a row that collides on a key is
    * replaced rather than rejected. No acquire or release appears here because
    * EntityInsertionAdapter.insert acquires, binds and releases its statement itself.
    */
   @Override
   public void insertBook(BookShelfEntity book) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertBookStatement.insert(book);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Renames every row of userId whose folderName equals oldFolderName, both the folder row and
    * the book rows filed under it, since the SQL has no bookId condition.
    */
   @Override
   public void renameFolder(String newFolderName, String oldFolderName, int userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.renameFolderStatement.acquire();
      // Both names go straight to bindString with no null branch, unlike the tId and folderName
      // bindings in the other methods, so callers pass non-null names.
      statement.bindString(1, newFolderName);
      statement.bindString(2, oldFolderName);
      statement.bindLong(3, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.renameFolderStatement.release(statement);
      }
   }

   /**
    * Moves one user's book, found by tId among rows with bookId > 0, into folderName and sets its
    * `order` in one statement, so both change together or not at all.
    */
   @Override
   public void updateBookFolderOrder(String folderName, String tId, int userId, float order) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateBookFolderOrderStatement.acquire();
      // folderName has no null branch here, while a null tId below binds NULL and matches no row.
      statement.bindString(1, folderName);
      // The float is widened to double for bindDouble. Reads narrow it back with getFloat, so the
      // same float value comes back out.
      statement.bindDouble(2, (double)order);
      if (tId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, tId);
      }

      statement.bindLong(4, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateBookFolderOrderStatement.release(statement);
      }
   }

   /**
    * Sets `order` on the book rows (bookId > 0) of userId that match tId. It leaves folderName and
    * orderFile alone, whereas updateBookFolderOrder also sets folderName.
    */
   @Override
   public void updateOrderByTId(float order, String tId, int userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateOrderByTIdStatement.acquire();
      statement.bindDouble(1, (double)order);
      // With a null tId the WHERE clause compares against NULL, which is never equal, so the call
      // changes nothing.
      if (tId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, tId);
      }

      statement.bindLong(3, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateOrderByTIdStatement.release(statement);
      }
   }

   /**
    * Sets `order` like updateOrderByTId but on rows with bookId <= 0, narrowed further by
    * folderName. Both tId and folderName must be non-null for any row to match, because a NULL
    * binding never satisfies =.
    */
   @Override
   public void updateFolderItemOrder(float order, String tId, String folderName, int userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateFolderItemOrderStatement.acquire();
      statement.bindDouble(1, (double)order);
      if (tId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, tId);
      }

      if (folderName == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, folderName);
      }

      // userId is the fourth placeholder, after the two string conditions.
      statement.bindLong(4, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateFolderItemOrderStatement.release(statement);
      }
   }

   /**
    * Writes orderFile rather than `order` on userId's book rows matching tId.
    * getBooksByUserOrderFile sorts by this column and getMaxOrderFile reads its maximum.
    */
   @Override
   public void updateOrderFileByTId(float orderFile, String tId, int userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateOrderFileStatement.acquire();
      statement.bindDouble(1, (double)orderFile);
      if (tId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, tId);
      }

      statement.bindLong(3, (long)userId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateOrderFileStatement.release(statement);
      }
   }

   /**
    * Sets userId, `order` and orderFile on every row with the given bookId. The WHERE clause holds
    * only bookId, so userId is written as the new owner rather than used as a filter, and rows of
    * any user with that bookId are changed.
    */
   @Override
   public void updateBookOrder(int userId, int bookId, float order, float orderFile) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateBookOrderStatement.acquire();
      // Bind positions follow the SQL's SET list and then its WHERE clause: userId 1, order 2,
      // orderFile 3, bookId 4.
      statement.bindLong(1, (long)userId);
      statement.bindDouble(2, (double)order);
      statement.bindDouble(3, (double)orderFile);
      statement.bindLong(4, (long)bookId);
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateBookOrderStatement.release(statement);
      }
   }

   /**
    * Returns guest book rows (userId <= 0, bookId > 0) with no ORDER BY, so the list follows
    * whatever order SQLite produces. No matches give an empty list, never null.
    */
   @Override
   public List<BookShelfEntity> getGuestBooks() {
      // acquire takes a pooled query object sized for zero arguments, and the finally block
      // returns it to the pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf where userId<=0 and bookId > 0", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      ArrayList<BookShelfEntity> list;
      try {
         // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
         // result lacks a column, so a schema change without a matching edit here fails on the
         // first read.
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         // getCount sizes the list to the row count up front.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            // Text columns are checked with isNull first so that SQL NULL becomes Java null.
            // Numeric columns are read directly.
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            // The column holds an integer. Any nonzero value reads as true, such as the 1 that
            // InsertBookAdapter writes.
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            // The cover is rebuilt from the vert column alone: NULL gives no ImageEntity,
            // otherwise one wrapping that string. An entity saved with a cover whose vert is null
            // therefore reads back with cover set to null.
            if (!cursor.isNull(vertIndex)) {
               String vert = null;
               if (!cursor.isNull(vertIndex)) {
                  vert = cursor.getString(vertIndex);
               }
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            // The constructor argument order differs from the column order: cover sits between
            // subClassName and badgeText, while its column, vert, comes last in the insert list.
            list.add(new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState));
         }
      } finally {
         // The cursor is closed and the query released in finally, so an exception during mapping
         // still returns the query object to the pool.
         cursor.close();
         query.release();
      }
      return list;
   }

   /**
    * Looks up one book row (bookId > 0) by userId and tId. It returns null when none matches,
    * which includes every call with a null tId. With several matches, moveToFirst takes whichever
    * row SQLite returns first, because the query has no ORDER BY.
    */
   @Override
   public BookShelfEntity getBook(int userId, String tId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and tId = ? and bookId > 0", 2);
      query.bindLong(1, (long)userId);
      // The null branch keeps the placeholder count at 2. NULL then makes 'tId = ?' false for
      // every row.
      if (tId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, tId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      BookShelfEntity book;
      try {
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         // moveToFirst is false on an empty result, which leads to the null return.
         if (cursor.moveToFirst()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            if (!cursor.isNull(vertIndex)) {
               String vert = !cursor.isNull(vertIndex) ? cursor.getString(vertIndex) : null;
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            book = new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState);
         } else {
            book = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return book;
   }

   /**
    * Fetches the folder row (bookId <= 0) for userId and folderName, using the same column mapping
    * as getBook. It returns null when no folder row has that name or when folderName is null.
    */
   @Override
   public BookShelfEntity getFolderBook(int userId, String folderName) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and folderName = ? and bookId <= 0", 2);
      query.bindLong(1, (long)userId);
      if (folderName == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, folderName);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      BookShelfEntity book;
      try {
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         // Only the first row is mapped; any further rows with the same folder name are ignored.
         if (cursor.moveToFirst()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            if (!cursor.isNull(vertIndex)) {
               String vert = !cursor.isNull(vertIndex) ? cursor.getString(vertIndex) : null;
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            book = new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState);
         } else {
            book = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return book;
   }

   /**
    * Returns the folderName of the first row of userId whose top is 2; these are the rows every
    * delete statement skips. It returns null when no row matches or the name stored there is NULL.
    */
   @Override
   public String getTopFolderName(int userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select folderName from book_shelf where userId=? and top == 2", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);

      try {
         // moveToFirst is checked before isNull, so an empty result never reads a column. Column 0
         // is the only column selected.
         return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Returns all rows of userId with the highest `order` first. Folder rows are included, because
    * the SQL has no bookId filter.
    */
   @Override
   public List<BookShelfEntity> getBooksByUser(int userId) {
      // `order` is backquoted because ORDER is an SQL keyword; without the quotes the statement
      // would not parse.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? order by `order` desc", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      ArrayList<BookShelfEntity> list;
      try {
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            if (!cursor.isNull(vertIndex)) {
               String vert = null;
               if (!cursor.isNull(vertIndex)) {
                  vert = cursor.getString(vertIndex);
               }
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            list.add(new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }

   // user中书籍列表-已经排序
   @Override
   public List<BookShelfEntity> getBooksByUserSorted(int userId) {
      // Runs the same SQL as getBooksByUser apart from one extra space. Both return the rows of
      // userId, folder rows included, in the same descending `order`.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf  where userId=? order by `order` desc", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      ArrayList<BookShelfEntity> list;
      try {
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            if (!cursor.isNull(vertIndex)) {
               String vert = null;
               if (!cursor.isNull(vertIndex)) {
                  vert = cursor.getString(vertIndex);
               }
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            list.add(new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }

   /**
    * Returns only the book rows (bookId > 0) of userId, highest orderFile first; unlike
    * getBooksByUser, folder rows are left out. orderFile is the column written by
    * updateOrderFileByTId and updateBookOrder.
    */
   @Override
   public List<BookShelfEntity> getBooksByUserOrderFile(int userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and bookId > 0 order by orderFile desc", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      ArrayList<BookShelfEntity> list;
      try {
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
         int bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
         int bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
         int bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
         int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
         int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
         int isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
         int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
         int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
         int subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
         int badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
         int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
         int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
         int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
         int orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
         int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
         int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
         int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int bookUserId = cursor.getInt(userIdIndex);
            int sectionId = cursor.getInt(sectionIdIndex);
            int bookStatus = cursor.getInt(bookStatusIndex);
            long bookUpdate = cursor.getLong(bookUpdateIndex);
            int bookChapters = cursor.getInt(bookChaptersIndex);
            int lastChapterId = cursor.getInt(lastChapterIdIndex);
            String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
            int isGive = cursor.getInt(isGiveIndex);
            int bookId = cursor.getInt(bookIdIndex);
            String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
            String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
            String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
            String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
            String bookTId = cursor.isNull(tIdIndex) ? null : cursor.getString(tIdIndex);
            String bookFolderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
            float orderFile = cursor.getFloat(orderFileIndex);
            float order = cursor.getFloat(orderIndex);
            int top = cursor.getInt(topIndex);
            long createTime = cursor.getLong(createTimeIndex);
            boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
            ImageEntity cover;
            if (!cursor.isNull(vertIndex)) {
               String vert = null;
               if (!cursor.isNull(vertIndex)) {
                  vert = cursor.getString(vertIndex);
               }
               cover = new ImageEntity(vert);
            } else {
               cover = null;
            }
            list.add(new BookShelfEntity(bookUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, bookTId, bookFolderName, orderFile, order, top, createTime, bookUpdateState));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }

   /**
    * Reads the highest orderFile over all rows of userId, folder rows included.
    */
   @Override
   public float getMaxOrderFile(int userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select max(orderFile) from book_shelf where userId=?", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);

      try {
         // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds
         // even for a user with no rows. The result then comes from getFloat on the NULL that
         // max() returns, not from the 0.0F fallback.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0.0F;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Follows the getMaxOrderFile pattern for the `order` column, the one getBooksByUser sorts on.
    * The same one-row aggregate rule applies when userId has no rows.
    */
   @Override
   public float getMaxOrder(int userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);

      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0.0F;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Counts the book rows (bookId > 0) of userId.
    */
   @Override
   public Integer countBooks(int userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookId >0", 1);
      query.bindLong(1, (long)userId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);

      try {
         // count(*) always returns one non-null row, so a user with no books gets Integer 0. The
         // null branch is reached only if the cursor has no row.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
