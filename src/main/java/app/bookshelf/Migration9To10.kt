/*
 * Schema step 9→10: adds dedicated_premium to user, 0 for existing rows, and creates
 * user_action_show_time, which holds one showTime per id.
 */
package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table user add column `dedicated_premium` INTEGER NOT NULL default 0")
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
