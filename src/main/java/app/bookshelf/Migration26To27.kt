/*
 * Schema step 26→27: adds advertisType and nextAdIntervalTime to ads_config, both non-null
 * integers that start at 0 for rows already stored.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER table ads_config add column `advertisType` INTEGER NOT NULL default 0"
        )
        database.execSQL(
            "ALTER table ads_config add column `nextAdIntervalTime` INTEGER NOT NULL default 0"
        )
    }
}
