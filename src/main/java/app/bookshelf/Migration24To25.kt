/*
 * Schema step 24→25: adds totalPv to book as text rather than a number, with existing rows holding
 * the string '0'.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table book add column `totalPv` TEXT NOT NULL default '0'"
        )
    }
}
