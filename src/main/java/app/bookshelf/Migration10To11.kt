/*
 * Schema step 10→11: adds a non-null score column to book, with existing rows getting 0.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table book add column `score` FLOAT NOT NULL default '0'")
    }
}
