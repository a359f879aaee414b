package bookshelf

import com.google.android.play.core.assetpacks.r0_2

/** Removes a folder entry of the user's shelf. */
class KeyRemoveTask(
    val store: r0_2,
    val userId: Int,
    val folderName: String
) : Runnable {
    override fun run() {
        store.database.metricsDao().deleteFolder(userId, folderName)
    }
}
