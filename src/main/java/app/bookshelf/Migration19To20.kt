/*
 * Schema step 19→20: adds columns to ads_config, book and user, creates the book_shelf table and
 * the extend_book_shelf view, then copies the guest's favourite books from extend_book into
 * book_shelf. The copy depends on earlier steps having created extend_book and library.uid. It
 * runs after book_shelf is created, so each insert has a target table, and each copied book
 * becomes one shelf row built field by field from the joined library and book columns.
 */
package app.bookshelf

import android.content.ContentValues
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table ads_config add column `totalNum` INTEGER NOT NULL default 0")
        database.execSQL("ALTER table book add column `authorHomeLink` TEXT NOT NULL default ''")
        database.execSQL(
            "ALTER table user add column `followAuthorNumber` INTEGER NOT NULL DEFAULT 0"
        )
        database.execSQL("ALTER table ads_config add column `versionId` INTEGER NOT NULL default 0")
        database.execSQL("ALTER table ads_config add column `pageId` INTEGER NOT NULL default 0")
        // Only vert may be null in book_shelf, so a null read for any other value put below makes
        // that row's insert fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL,`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `vert` TEXT, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, PRIMARY KEY(`tId`,`bookId`,`folderName`,`userId`))")
        // The left outer join keeps shelf rows that have no matching library row for that book and
        // user, and their library columns are then null.
        database.execSQL("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid")

        // 将老用户信息查询出，拷贝迁移到书架表，只迁移收藏的书
        val query =
            database.query("select * from extend_book where favorite = 1 and uid = 0 order by readTime desc, favTime desc")
        if (query.count > 0) {
            // Each column is looked up by name on every row; a name missing from the view gives
            // index -1, the getter then throws, and the migration aborts.
            while (query.moveToNext()) {
                val contentValue = ContentValues()
                //这个地方默认将其老用户的书架数据放置在0这个用户下，作为游客保留
                contentValue.put("userId", query.getInt(query.getColumnIndex("uid"))) //0
                contentValue.put(
                    "sectionId",
                    query.getInt(query.getColumnIndex("sectionId"))
                )
                contentValue.put("bookStatus", query.getInt(query.getColumnIndex("status")))//status
                contentValue.put(
                    "bookUpdate",
                    query.getLong(query.getColumnIndex("bookUpdateTime"))
                ) //bookUpdateTime
                contentValue.put(
                    "bookChapters",
                    query.getInt(query.getColumnIndex("chapterCount"))
                )//chapterCount

                contentValue.put(
                    "lastChapterId",
                    query.getInt(query.getColumnIndex("lastChapterId"))
                )//lastChapterId
                val lastChapterTitle = query.getString(query.getColumnIndex("lastChapterTitle"))
                contentValue.put("lastChapterTitle", lastChapterTitle)//lastChapterTitle


                contentValue.put("isGive", query.getInt(query.getColumnIndex("isGive")))//isGive
                // extend_book joins on equal bookId, so whichever of the two bookId columns
                // getColumnIndex picks holds the same value.
                val bookId = query.getInt(query.getColumnIndex("bookId"))
                contentValue.put("bookId", bookId)
                val bookName = query.getString(query.getColumnIndex("name"))
                contentValue.put("bookName", bookName)


                val subClassName = query.getString(query.getColumnIndex("subcategory"))
                contentValue.put("subClassName", subClassName)//subcategory
                val vert = query.getString(query.getColumnIndex("vert"))
                contentValue.put("vert", vert)//vert
                val badgeText = query.getString(query.getColumnIndex("badgeText"))
                contentValue.put("badgeText", badgeText)//badgeText
                val badgeColor = query.getString(query.getColumnIndex("badgeColor"))
                contentValue.put("badgeColor", badgeColor)//badgeColor


                // tId is the decimal text of bookId, so book 42 gets tId "42".
                contentValue.put(
                    "tId",
                    bookId.toString()
                )//tId 为bookId.toString()
                contentValue.put(
                    "folderName",
                    ""
                )

                // count minus position runs from count down to 1: with 3 rows, positions 0, 1 and
                // 2 give 3.0, 2.0 and 1.0, so the most recently read book gets the largest value.
                contentValue.put(
                    "orderFile",
                    (query.count - query.position).toFloat()
                )//orderFile 按查询顺序递减
                // The key is quoted because order is an SQL keyword, and the key becomes a column
                // name in the generated insert.
                contentValue.put(
                    "'order'",
                    (query.count - query.position).toFloat()
                )//order 按查询顺序递减
                contentValue.put("top", 0)

                // The shelf entry's creation time is taken from when the book was favourited.
                val favTime = query.getLong(query.getColumnIndex("favTime"))
                contentValue.put("createTime", favTime)//createTime
                contentValue.put(
                    "bookUpdateState",
                    query.getInt(query.getColumnIndex("bookUpdateState"))
                )//bookUpdateState


                // Conflict algorithm 0 adds no conflict clause; rows cannot collide here because
                // library is keyed by bookId and uid and only uid 0 is read.
                database.insert("book_shelf", 0, contentValue)
            }
        }
        // The cursor is closed even when no rows matched, because the count check only skips the
        // loop.
        query.close()
    }
}
