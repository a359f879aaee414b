/*
 * Schema step 18→19: adds a non-null ageClass text column to book, empty for existing rows.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18To19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `ageClass` TEXT NOT NULL default ''")
    }
}
