/*
 * Abstract Room database whose only member exposes a SourceProvider.
 */
package com.elritix.data.comment.database

import androidx.room.RoomDatabase
import app.source.SourceProvider

internal abstract class AppDatabase : RoomDatabase() {
    abstract fun sourceProvider(): SourceProvider
}
