/*
 * Saves a search keyword, deletes one keyword or all of them, and watches the newest ones in the
 * search_history table.
 */
package com.elritix.data.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import history.SearchHistory
import io.reactivex.Flowable

@Dao
interface SearchHistoryDao {
    /**
     * A keyword already present is replaced, so saving it again updates its time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: SearchHistory)

    @Query("DELETE FROM search_history WHERE keyword = :keyword")
    fun delete(keyword: String?)

    @Query("DELETE FROM search_history")
    fun deleteAll()

    /** The newest [limit] keywords, again after every change. */
    @Query("SELECT keyword FROM search_history ORDER BY time DESC LIMIT :limit")
    fun getKeywords(limit: Int): Flowable<List<String>>
}
