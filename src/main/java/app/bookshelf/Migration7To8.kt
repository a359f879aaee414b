/*
 * Schema step 7→8: adds favTime to library, then drops and recreates extend_book as the inner join
 * of library and book; DROP VIEW fails if the view is absent.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table library add column `favTime` INTEGER NOT NULL default 0")
        database.execSQL("DROP VIEW `extend_book`")
        database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
    }
}
