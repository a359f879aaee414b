package bookshelf

import com.google.android.play.core.assetpacks.r0_2

/**
 * Files the books into a folder (inFolder) or takes them back out to the shelf itself; each moved
 * book goes on top, above the user's highest order.
 */
class BookIdsUpdateTask(
    val store: r0_2,
    val userId: Int,
    val inFolder: Boolean,
    val folderName: String,
    val bookIds: Set<Int>
) : Runnable {
    override fun run() {
        val dao = store.database.metricsDao()
        var order = dao.getMaxOrder(userId)
        for (bookId in bookIds) {
            order += 1f
            dao.updateBookFolderOrder(if (inFolder) folderName else "", bookId.toString(), userId, order)
        }
    }
}
