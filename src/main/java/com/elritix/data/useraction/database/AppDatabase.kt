/*
 * Declares a Room database at schema version 1 with one entity table, reached through a single DAO
 * accessor, and with schema export turned off.
 */
package com.elritix.data.useraction.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dialog.dao.UserActionDialogDao
import app.dialog.entity.UserActionDialogTimeEntity

@Database(
    entities = [
        UserActionDialogTimeEntity::class
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getActionDao(): UserActionDialogDao
}
