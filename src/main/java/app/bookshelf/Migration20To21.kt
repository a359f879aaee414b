/*
 * Schema step 20→21: adds a non-null firstChapterId column to library, set to 0 for rows already
 * stored.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table library add column `firstChapterId` INTEGER NOT NULL default 0"
        )
    }
}
