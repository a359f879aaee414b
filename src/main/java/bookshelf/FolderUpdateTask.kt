package bookshelf

import com.google.android.play.core.assetpacks.r0_2

/** Gives a shelf entry its new place: a book row by its tId, a folder entry by tId and folder name. */
class FolderUpdateTask(
    val isBook: Boolean,
    val store: r0_2,
    val order: Float,
    val tId: String,
    val userId: Int,
    val folderName: String
) : Runnable {
    override fun run() {
        val dao = store.database.metricsDao()
        if (isBook) {
            dao.updateOrderByTId(order, tId, userId)
        } else {
            dao.updateFolderItemOrder(order, tId, folderName, userId)
        }
    }
}
