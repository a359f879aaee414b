/*
 * Stores Subscribe records by user and book id; the Flowable methods stream results, while exists
 * answers synchronously.
 */
package app.dao

import app.ads.Subscribe
import io.reactivex.Flowable

interface ItemRepository {
    fun saveAll(chapters: List<Subscribe>)

    fun observeCount(userId: Int, bookId: Int): Flowable<Boolean>

    fun save(chapter: Subscribe)

    fun deleteRange(bookId: Int, userId: Int)

    fun observeIds(userId: Int, bookId: Int): Flowable<IntArray>

    fun exists(userId: Int, bookId: Int): Boolean
}
