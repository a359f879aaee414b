package db

import com.google.android.play.core.assetpacks.r0_2

/**
 * Compacts the user's shelf orders once they have grown large: the rows keep their sequence and get
 * the orders 1, 2, 3 ... from the bottom up, books and folders alike for the sort order, and the
 * books for their file order.
 */
class ShelfTrimTask(val store: r0_2, val userId: Int) : Runnable {
    override fun run() {
        val dao = store.database.metricsDao()
        dao.getBooksByUserSorted(userId).asReversed().forEachIndexed { index, row ->
            val order = (index + 1).toFloat()
            if (row.bookId > 0) {
                dao.updateOrderByTId(order, row.tId, userId)
            } else {
                dao.updateFolderItemOrder(order, row.tId, row.folderName, userId)
            }
        }
        dao.getBooksByUserOrderFile(userId).asReversed().forEachIndexed { index, row ->
            dao.updateOrderFileByTId((index + 1).toFloat(), row.tId, userId)
        }
    }
}
