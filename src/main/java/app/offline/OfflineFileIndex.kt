/*
 * Recursively indexes every regular file under a directory tree, mapping the DownloadUtils.md5
 * value of its bare name to its absolute path.
 */
package app.offline

import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import java.io.File
import java.util.HashMap

object OfflineFileIndex {
    val pathIndex = HashMap<String, String>()

    fun indexFiles(rootDir: File) {
        if (!rootDir.exists()) {
            return
        }

        if (rootDir.isDirectory) {
            for (child in rootDir.listFiles() ?: return) {
                indexFiles(child)
            }
        } else {
            if (rootDir.isFile) {
                val name = rootDir.name
                val md5 = DownloadUtils.md5(name)
                // Files with the same name in different folders get the same key, so the last one
                // visited replaces earlier ones.
                pathIndex[md5] = rootDir.absolutePath
            }
        }
    }

}
