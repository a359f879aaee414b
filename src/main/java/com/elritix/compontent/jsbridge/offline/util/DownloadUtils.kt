package com.elritix.compontent.jsbridge.offline.util

import java.io.File
import java.security.MessageDigest

/** File helpers of the web pages' offline packages. */
object DownloadUtils {

    /** Progress and outcome of one package download. */
    interface DownloadListener {
        fun onDownloading(progress: Int)

        fun onDownloadSuccess()

        fun onDownloadFailed(e: Exception?)
    }

    /** Lower-case hex MD5 of the text (package directory names and the file index keys). */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun isEmptyPath(path: String?): Boolean = path.isNullOrBlank()

    /** A fresh empty file: an old one is replaced, missing parent directories are made. */
    @JvmStatic
    fun createFile(file: File): Boolean {
        if (file.exists() && !file.delete()) return false
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }

    /** Deletes the directory with everything in it. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /** Deletes the file, or the directory with everything in it. */
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()
}
