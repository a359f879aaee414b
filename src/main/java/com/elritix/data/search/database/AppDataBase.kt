/*
 * Room database holding search_history rows at schema version 1, reached through one DAO.
 */
package com.elritix.data.search.database

import androidx.room.Database
import androidx.room.RoomDatabase
import history.SearchHistory

@Database(entities = [SearchHistory::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
