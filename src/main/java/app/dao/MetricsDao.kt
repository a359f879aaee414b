/*
 * Reads and writes BookShelfEntity rows per user id, covering guest rows, folders and two float
 * sort keys, order and orderFile.
 */
package app.dao

import app.ads.BookShelfEntity

interface MetricsDao {
	fun updateBookFolderOrder(folderName: String, tId: String, userId: Int, order: Float)

	fun deleteGuestBooks()

	fun getBooksByUser(userId: Int): MutableList<BookShelfEntity>

	fun insertBook(book: BookShelfEntity)

	/**
	 * Sets both sort keys of one book together; the tId-based methods below set each key
	 * separately.
	 */
	fun updateBookOrder(userId: Int, bookId: Int, order: Float, orderFile: Float)

	/**
	 * Returns a nullable Int, so callers must handle null.
	 */
	fun countBooks(userId: Int): Int?

	fun getGuestBooks(): MutableList<BookShelfEntity>

	/**
	 * Returns a non-null Float, as getMaxOrder does for the other sort key.
	 */
	fun getMaxOrderFile(userId: Int): Float

	fun getBooksByUserSorted(userId: Int): MutableList<BookShelfEntity>

	fun getBooksByUserOrderFile(userId: Int): MutableList<BookShelfEntity>

	fun getTopFolderName(userId: Int): String

	fun updateOrderByTId(order: Float, tId: String, userId: Int)

	fun getMaxOrder(userId: Int): Float

	fun deleteBook(userId: Int, bookId: Int)

	/**
	 * Returns a nullable BookShelfEntity, so callers must handle null.
	 */
	fun getBook(userId: Int, tId: String): BookShelfEntity?

	fun updateOrderFileByTId(orderFile: Float, tId: String, userId: Int)

	fun renameFolder(newFolderName: String, oldFolderName: String, userId: Int)

	fun clearBookUpdateState(bookId: Int, userId: Int)

	fun updateFolderItemOrder(order: Float, tId: String, folderName: String, userId: Int)

	fun deleteFolder(userId: Int, folderName: String)

	fun adoptGuestBooks(userId: Int)

	fun getFolderBook(userId: Int, folderName: String): BookShelfEntity?
}
