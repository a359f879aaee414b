package app.dao

import app.ads.ReadingStat

interface LinkDao {
    /**
     * Declares a non-null ReadingStat for every uId and libraryNo pair.
     */
    fun findStat(uId: Int, libraryNo: Int): ReadingStat

    fun deleteStat(id: Int, library: Int)

    fun insertStat(readingStat: ReadingStat)

    fun updateStat(readingStat: ReadingStat)
}
