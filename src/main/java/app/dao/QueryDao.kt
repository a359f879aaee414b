package app.dao

import app.ads.ExtendBookShelfEntity
import io.reactivex.Flowable

interface QueryDao {
    /**
     * All three return Flowable wrapping lists of ExtendBookShelfEntity.
     */
    fun observeShelf(id: Int): Flowable<List<ExtendBookShelfEntity>>

    fun observeRecent(count: Int): Flowable<List<ExtendBookShelfEntity>>

    fun observeRange(id: Int, count: Int): Flowable<List<ExtendBookShelfEntity>>

    /** The user's shelf rows of one book (none when it is not on the shelf). */
    fun observeBook(userId: Int, bookId: Int): Flowable<List<ExtendBookShelfEntity>>
}
