package app.offline

import app.offline2.OfflinePackageInfo
import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import com.elritix.compontent.jsbridge.offline.util.DownloadUtils.DownloadListener
import com.elritix.compontent.jsbridge.offline.util.ZipUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

class PackageDownloadCallback(
    private val zipFilePath: String, private val destDirPath: String,
    private val packageInfo: OfflinePackageInfo, private val latch: CountDownLatch, private val success: Ref.BooleanRef
) : DownloadListener {

    override fun onDownloadSuccess() {
        val zipFile = if (DownloadUtils.isEmptyPath(zipFilePath)) null else File(zipFilePath)
        val destDir = if (DownloadUtils.isEmptyPath(destDirPath)) null else File(destDirPath)
        if (zipFile != null && destDir != null) {
            val files = ArrayList<String>()
            ZipFile(zipFile).use {
                val entries = it.entries()
                if (DownloadUtils.isEmptyPath(null)) {
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val entryName = entry.name.replace("\\", "/")
                        // Skip entries that would escape the destination directory
                        if (entryName.contains("../")) continue
                        val entrySuccess = ZipUtils.extractEntry(destDir, files, it, entry, entryName)
                        if (!entrySuccess) {
                            break
                        }
                    }
                } else {
                    // No keyword is set, so a safe entry cannot be matched against one
                    while (entries.hasMoreElements()) {
                        val entryName = entries.nextElement().name.replace("\\", "/")
                        if (!entryName.contains("../")) {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
        File(zipFilePath).delete()
        packageInfo.filePath = destDirPath
        latch.countDown()
    }

    override fun onDownloadFailed(e: Exception?) {
        success.element = false
        latch.countDown()
    }

    override fun onDownloading(progress: Int) {
    }

}
