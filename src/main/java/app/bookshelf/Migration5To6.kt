/*
 * Schema step 5→6, the oldest one registered: adds userId and indexPosition to library, both 0 for
 * existing rows, and creates history_op, whose integer id is its primary key, so SQLite assigns it
 * when an insert leaves it null.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table library add column `userId` INTEGER NOT NULL default 0")
        database.execSQL(
            "alter table library add column `indexPosition` INTEGER NOT NULL default 0"
        )
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL,`readTime` INTEGER NOT NULL,PRIMARY KEY(`id`))")
    }
}
