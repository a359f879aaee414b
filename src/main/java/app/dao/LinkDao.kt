package app.dao

import app.ads.ReadingStat

interface LinkDao {
    /**
     * Declares a non-null ReadingStat for every uId and libraryNo pair.
     */
    fun getStat(userId: Int, date: Int): ReadingStat

    fun resetPending(userId: Int, date: Int)

    fun insert(readingStat: ReadingStat)

    fun update(readingStat: ReadingStat)

    /** Drops the user's row of that date (its total and pending time). */
    fun delete(userId: Int, date: Int)
}
