/*
 * Schema step 12→13: adds uid to shelf_op and history_op, rebuilds library with a composite key of
 * bookId and uid, and creates bookmark with a unique index.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table shelf_op add column `uid` INTEGER NOT NULL default 0")
        database.execSQL("alter table history_op add column `uid` INTEGER NOT NULL default 0")

        // SQLite cannot change a primary key with ALTER, so the old table is renamed, a new one is
        // created, the rows are copied and the old table is dropped, in that order.
        database.execSQL("alter table library RENAME TO temp_library")
        database.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL,`chapterId` INTEGER NOT NULL,`chapterPosition` INTEGER NOT NULL,`indexPosition` INTEGER NOT NULL,`chapterTitle` TEXT NOT NULL,`readTime` INTEGER NOT NULL,`favorite` INTEGER NOT NULL,`autoSubscribe` INTEGER NOT NULL,`favTime` INTEGER NOT NULL,`isGive` INTEGER NOT NULL,`uid` INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(`bookId`,'uid'))")

        val cursor = database.query("select * from user order by lastLoginTime desc")
        // When users exist, the cross join copies each old row once per user uid, so 3 library
        // rows and 2 users give 6 rows; with no users, uid falls back to its default 0.
        if (cursor.count > 0) {
            database.execSQL("insert or replace into library select bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive, uid  from temp_library,(select uid from user)")
        } else {
            database.execSQL("insert or replace into library (bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive) select bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive from temp_library")
        }
        // The cursor is only counted, and it is closed before the old table is dropped.
        cursor.close()
        database.execSQL("DROP TABLE temp_library")

        database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER NOT NULL ,`bookId` INTEGER NOT NULL,`chapterId` INTEGER NOT NULL,`chapterPosition` INTEGER NOT NULL,`indexPosition` INTEGER NOT NULL,`chapterTitle` TEXT NOT NULL,`markDesc` TEXT NOT NULL,`createTime` INTEGER NOT NULL,`userId` INTEGER NOT NULL,PRIMARY KEY(`id`))")
        // At most one bookmark may exist per book, chapter, position and user; a second insert
        // with the same four values fails.
        database.execSQL("CREATE UNIQUE INDEX bookmarkIndex on bookmark (bookId, chapterId, chapterPosition, userId)")
    }
}
