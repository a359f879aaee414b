/*
 * Writes a successful OkHttp response body to the file at filePath and reports progress, success
 * or failure to the listener. It makes sure the AppConfig root directory exists and creates the
 * target file through DownloadUtils.createFile before streaming in 2048-byte chunks.
 */
package com.elritix.compontent.jsbridge.offline.net

import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import app.config.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileDownloadCallback(
    private val listener: DownloadUtils.DownloadListener,
    private val filePath: String
) : Callback {

    /**
     * The root directory is created on every response, before the status is checked.
     */
    override fun onResponse(call: Call, response: Response) {
        val file = File(AppConfig.ROOT_DIR_PATH).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val saveFile = File(filePath)
        val respBody = response.body ?: return
        // For a non-2xx status, the body is closed and failure is reported before any file is
        // created or written.
        if (!response.isSuccessful) {
            respBody.close()
            listener.onDownloadFailed(IOException("Unexpected HTTP status " + response.code))
            return
        }
        val inputStream = respBody.byteStream()
        // contentLength is -1 when the length is unknown, so the total > 0 check below then skips
        // all progress calls.
        val total = respBody.contentLength()
        val buffer = ByteArray(2048)
        var outputStream: FileOutputStream? = null
        var len: Int
        var sum: Long = 0
        if (inputStream != null) {
            if (DownloadUtils.createFile(saveFile)) {
                try {
                    outputStream = FileOutputStream(saveFile)
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                        sum += len.toLong()
                        if (total > 0) {
                            // Progress is a whole-number percentage. For example, 1024 bytes read
                            // of 4096 gives 25.
                            val progress: Int = (sum * 1.0f / total * 100).toInt()
                            listener.onDownloading(progress)
                        }
                    }
                    outputStream.flush()
                    // Called only after every byte is written and flushed. Read or write errors go
                    // to onDownloadFailed instead.
                    listener.onDownloadSuccess()
                } catch (e: Exception) {
                    listener.onDownloadFailed(e)
                } finally {
                    // Both streams are closed whatever the outcome, and any close error is
                    // ignored.
                    try {
                        inputStream.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            } else {
                saveFile.toString()
                respBody.close()
                listener.onDownloadFailed(IOException("Cannot create file " + saveFile))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e)
    }

}
