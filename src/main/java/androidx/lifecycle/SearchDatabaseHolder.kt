package androidx.lifecycle

import android.content.Context
import androidx.room.Room
import com.elritix.data.search.database.AppDataBase

/**
 * The search history database's holder (R8 moved it into this package): [database] is the Room
 * database, kept in the file named from the package name plus ".search.db".
 */
class SearchDatabaseHolder(context: Context) {
    @JvmField
    val database: AppDataBase = Room.databaseBuilder(context, AppDataBase::class.java, context.packageName + ".search.db")
        .fallbackToDestructiveMigration()
        .build()
}
