/*
 * Schema step 11→12: adds a non-null bookTag text column to book, empty for existing rows.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table book add column `bookTag` TEXT NOT NULL default ''")
    }
}
