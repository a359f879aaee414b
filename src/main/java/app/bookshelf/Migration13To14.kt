/*
 * Schema step 13→14: adds badgeText and badgeColor to library, then drops and recreates the
 * extend_book view as the same inner join of library and book.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "alter table library add column `badgeText` TEXT NOT NULL default ''"
        )
        database.execSQL(
            "alter table library add column `badgeColor` TEXT NOT NULL default ''"
        )
        // DROP VIEW has no IF EXISTS, so this step fails if extend_book is absent.
        database.execSQL("DROP VIEW `extend_book`")
        database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
    }
}
