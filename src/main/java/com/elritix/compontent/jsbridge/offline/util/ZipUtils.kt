package com.elritix.compontent.jsbridge.offline.util

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Unpacks the web pages' offline packages. */
object ZipUtils {

    /**
     * Writes one entry of the zip under destDir (a directory entry makes the directory) and adds
     * the written file's path to files; false when it can't be written.
     */
    @JvmStatic
    fun extractEntry(destDir: File, files: MutableList<String>, zip: ZipFile, entry: ZipEntry, entryName: String): Boolean {
        val target = File(destDir, entryName)
        return try {
            if (entry.isDirectory) {
                target.isDirectory || target.mkdirs()
            } else {
                target.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                files.add(target.absolutePath)
                true
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            false
        }
    }
}
