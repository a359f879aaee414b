package app.dao

import app.ads.BookLibraryEntity

/**
 * Most operations address an entry by an id together with a flag value.
 */
interface SessionDao {
    fun deleteItems(id: Int)

    fun clear()

    fun updateState(id: Int, flag: Int, state: Boolean)

    fun updateTime(id: Int, flag: Int, time: Long)

    fun getTitle(id: Int, flag: Int): BookLibraryEntity?

    fun remove(id: Int, flag: Int)

    fun put(entity: BookLibraryEntity)

    fun reset(id: Int, flag: Int)
}
