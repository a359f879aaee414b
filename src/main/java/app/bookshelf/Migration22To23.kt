/*
 * Schema step 22→23: adds downloadingChapterNum to download beside downloadedChapterNum, with
 * existing rows starting at 0.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table download add column `downloadingChapterNum` INTEGER NOT NULL default 0"
        )
    }
}
