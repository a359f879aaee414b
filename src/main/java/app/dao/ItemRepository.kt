package app.dao

import app.ads.Subscribe
import sa.e_2

/**
 * Lookups and deletes take a category plus id pair; inserts take whole Subscribe objects.
 */
interface ItemRepository {
    fun insertAll(list: List<Subscribe>)

    fun getCount(category: Int, count: Int): e_2<Boolean>

    fun insert(subscribe: Subscribe)

    fun deleteOne(category: Int, id: Int)

    fun getName(category: Int, id: Int): e_2<IntArray>

    fun exists(category: Int, id: Int): Boolean
}
