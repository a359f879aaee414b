/*
 * Schema step 25→26: adds a non-null integer vipBookLabel column to book, set to 0 for every
 * existing row.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table book add column `vipBookLabel` INTEGER NOT NULL default 0"
        )
    }
}
