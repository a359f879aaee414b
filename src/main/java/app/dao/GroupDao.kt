package app.dao

import app.ads.ExtendBookEntity
import io.reactivex.Flowable

interface GroupDao {
    /**
     * The element type of the returned Flowable is left unspecified.
     */
    fun observeGroups(id: Int): Flowable<*>

    fun findGroups(pageIndex: Int): MutableList<ExtendBookEntity>
}
