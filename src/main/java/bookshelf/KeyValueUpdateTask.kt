package bookshelf

import com.google.android.play.core.assetpacks.r0_2

/** Renames a shelf folder of the user: the folder entry and the books filed under it. */
class KeyValueUpdateTask(
    val store: r0_2,
    val folderName: String,
    val originFolderName: String,
    val userId: Int
) : Runnable {
    override fun run() {
        store.database.metricsDao().renameFolder(folderName, originFolderName, userId)
    }
}
