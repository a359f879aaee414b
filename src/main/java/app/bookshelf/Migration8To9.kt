/*
 * Schema step 8→9: adds a non-null isGive column to library, set to 0 for existing rows.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table library add column `isGive` INTEGER NOT NULL default 0")
    }
}
