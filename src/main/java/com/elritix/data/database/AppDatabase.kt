/*
 * Declares the data-access objects of a Room database: fourteen abstract accessors, each returning
 * one DAO or store type, which the concrete database implementation provides. It also offers
 * settings(), which wraps this database in a new BookQueries on every call, so no query object is
 * shared between callers.
 */
package com.elritix.data.database

import androidx.room.RoomDatabase
import app.dao.AdsConfigDao
import app.dao.BatchDao
import app.dao.CacheStore
import app.dao.GroupDao
import app.dao.ItemRepository
import app.dao.KeyValueDao
import app.dao.LinkDao
import app.dao.MetricsDao
import app.dao.QueryDao
import app.dao.RecordDao
import app.dao.SessionDao
import app.dao.SettingsStore
import app.dao.TagDao
import app.dao.TaskDao

/**
 * Abstract, so it is never instantiated directly; a subclass must supply every accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun adsConfigDao(): AdsConfigDao
    abstract fun cacheStore(): CacheStore
    abstract fun sessionDao(): SessionDao
    abstract fun metricsDao(): MetricsDao
    abstract fun settingsStore(): SettingsStore
    abstract fun recordDao(): RecordDao
    abstract fun groupDao(): GroupDao
    abstract fun queryDao(): QueryDao
    abstract fun tagDao(): TagDao
    abstract fun linkDao(): LinkDao
    abstract fun itemRepository(): ItemRepository
    abstract fun keyValueDao(): KeyValueDao
    abstract fun batchDao(): BatchDao

    /** Per-user queries of one book: its library row with the cached book, or the cached book alone. */
    fun settings(): BookQueries = BookQueries(this)
}
