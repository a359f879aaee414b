package app.dao

import app.ads.BookShelfEntity

/**
 * findByName and findShelf declare non-null results, so callers have no null to test for a missing
 * row. scoreOf and weightOf return a plain Float.
 */
interface MetricsDao {
	fun insertRecord(name: String, name2: String, type: Int, progress: Float)

	fun clear()

	fun findTop(count: Int): MutableList<BookShelfEntity>

	fun insertShelf(entity: BookShelfEntity)

	fun updateWeight(id: Int, type: Int, weight: Float, progress: Float)

	fun getByType(type: Int): Int?

	fun findAll(): MutableList<BookShelfEntity>

	fun scoreOf(id: Int): Float

	fun queryAll(id: Int): MutableList<BookShelfEntity>

	fun findByType(type: Int): MutableList<BookShelfEntity>

	fun nameOf(id: Int): String

	fun insertScore(score: Float, name: String, type: Int)

	fun weightOf(id: Int): Float

	fun updateOrder(id: Int, order: Int)

	fun findByName(id: Int, name: String): BookShelfEntity

	fun insertWeighted(weight: Float, name: String, type: Int)

	fun insertNamed(name: String, name2: String, type: Int)

	fun deleteBy(id: Int, type: Int)

	fun insertFull(progress: Float, name: String, name2: String, type: Int)

	fun deleteByName(id: Int, name: String)

	fun deleteById(id: Int)

	fun findShelf(id: Int, name: String): BookShelfEntity
}
