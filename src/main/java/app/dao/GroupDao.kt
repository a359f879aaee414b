package app.dao

import app.ads.ExtendBookEntity
import sa.e_2

interface GroupDao {
    /**
     * The element type of the returned e_2 is left unspecified.
     */
    fun observeGroups(id: Int): e_2<*>

    fun findGroups(pageIndex: Int): MutableList<ExtendBookEntity>
}
