package app.bookshelf

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `createTime` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER table book add column `copyright` TEXT NOT NULL default ''")
        database.execSQL("ALTER table book add column `isOriginal` INTEGER NOT NULL DEFAULT 0")
    }
}
