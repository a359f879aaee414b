/*
 * Schema step 23→24: adds a non-null user_identity column to user; rows already present get 2, not
 * 0.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table user add column `user_identity` INTEGER NOT NULL DEFAULT 2"
        )
    }
}
