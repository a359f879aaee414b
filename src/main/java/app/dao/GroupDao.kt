/*
 * Reads ExtendBookEntity rows as a Flowable stream or a one-off mutable list.
 */
package app.dao

import app.ads.ExtendBookEntity
import io.reactivex.Flowable

interface GroupDao {
    fun observeGroups(id: Int): Flowable<List<ExtendBookEntity>>

    fun list(uid: Int): MutableList<ExtendBookEntity>
}
