/*
 * Manages BookLibraryEntity rows addressed by an id and flag pair; find may return null, and clear
 * takes no key.
 */
package app.dao

import app.ads.BookLibraryEntity

interface SessionDao {
    fun deleteItems(id: Int)

    fun clear()

    fun updateAutoBuy(id: Int, flag: Int, state: Boolean)

    fun updateTime(id: Int, flag: Int, time: Long)

    fun find(id: Int, flag: Int): BookLibraryEntity?

    fun delete(id: Int, flag: Int)

    fun insert(entity: BookLibraryEntity)

    fun updateFirstChapter(id: Int, flag: Int)
}
