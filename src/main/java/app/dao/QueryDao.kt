package app.dao

import app.ads.ExtendBookShelfEntity
import sa.e_2

interface QueryDao {
    /**
     * All three return e_2 wrapping lists of ExtendBookShelfEntity.
     */
    fun observeShelf(id: Int): e_2<List<ExtendBookShelfEntity>>

    fun observeRecent(count: Int): e_2<List<ExtendBookShelfEntity>>

    fun observeRange(id: Int, count: Int): e_2<List<ExtendBookShelfEntity>>
}
