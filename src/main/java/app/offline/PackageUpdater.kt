/*
 * Fetches the server's offline package list, downloads any package that is newer than or missing
 * from the stored list, then saves the resulting list in shared preferences. It also deletes files
 * under the root directory that no package points to, and rebuilds OfflineFileIndex. syncPackages
 * blocks its caller on two CountDownLatch waits. The first waits for the list request. The second,
 * inside that request's callback, waits for one download per package that needs upgrading. State
 * passes between threads through Ref.BooleanRef holders, and the updating flag rejects overlapping
 * runs.
 */
package app.offline

import app.config.AppConfig
import app.offline2.OfflinePackageInfo
import com.elritix.compontent.jsbridge.offline.net.FileDownloadCallback
import com.elritix.compontent.jsbridge.offline.net.HttpClient
import com.elritix.compontent.jsbridge.offline.net.PackageApi
import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PackageUpdater {
    private val packageApi = PackageApi(HttpClient())
    /**
     * Set for the whole of syncPackages, so a call made while a sync is running returns false at
     * once.
     */
    private var updating = false

    /**
     * Returns null for any code other than 200. A missing field throws JSONException, which the
     * caller catches. The enable flag is stored before the items are parsed, so it is saved even
     * if parseModels then fails.
     */
    private fun parseResponse(resp: String): MutableList<OfflinePackageInfo>? {
        val jsonObject = JSONObject(resp)
        val respCode = jsonObject.getInt("code")
        jsonObject.getString("desc")
        if (respCode != 200) {
            return null
        }
        val dataObject = jsonObject.getJSONObject("data")
        val enable = dataObject.getInt("enable")
        val resItems = dataObject.getJSONArray("items")
        JsonUtils.getSharedPreferences().edit().also {
            it.putInt("package_enable", enable)
        }.commit()
        return JsonUtils.parseModels(resItems, false)
    }

    /**
     * Returns true only when the list was parsed and either nothing needed upgrading or every
     * download reported success. A network failure, HTTP error, non-200 code or parse error all
     * return false.
     */
    fun syncPackages(): Boolean {
        if (updating) return false
        updating = true
        val success = Ref.BooleanRef()
        // Counted down in both onFailure and the finally block. An extra countDown after the early
        // return below does nothing, because the latch is already at zero.
        val resourceLatch = CountDownLatch(1)
        packageApi.client.enqueueRequest(
            "${AppConfig.BASE_URL}v1/offline_package.top_resource",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    resourceLatch.countDown()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                    var freshPackages: MutableList<OfflinePackageInfo>? = null
                    if (response.isSuccessful) {
                        val body = response.body
                        if (body != null) {
                            val respStr = body.string()
                            try {
                                freshPackages = parseResponse(respStr)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            if (freshPackages != null) {
                                // Packages sharing a url collapse to the last one
                                val uniquePackages =
                                    freshPackages.map { Pair(it.url, it) }.toMap().values.toList()
                                val packageInfoStr =
                                    JsonUtils.getSharedPreferences().getString("package_info", "")
                                val localPackages =
                                    if (packageInfoStr.isNullOrEmpty()) mutableListOf<OfflinePackageInfo>() else{
                                        JsonUtils.parseModels(JSONArray(packageInfoStr), true)
                                    }
                                // A model name that appears more than once in the stored list
                                // keeps only its last entry.
                                val localPackagesMap = localPackages.map { Pair(it.modelName, it) }.toMap()
                                uniquePackages.forEach {
                                    val localPackageInfo = localPackagesMap[it.modelName]
                                    // Example: server updateTime 5 against a stored updateTime 5
                                    // with a filePath means the package is reused without a
                                    // download. A server value of 6 leaves pendingUpgrade as
                                    // parseModels set it.
                                    if (localPackageInfo != null && it.updateTime <= localPackageInfo.updateTime) {
                                        if (!localPackageInfo.filePath.isNullOrEmpty()) {
                                            it.pendingUpgrade = false
                                            it.filePath = localPackageInfo.filePath
                                        }
                                    }
                                }
                                val needUpgradePackages = uniquePackages.filter { it.pendingUpgrade }
                                if (needUpgradePackages.isNotEmpty()) {
                                    val packageSuccess = Ref.BooleanRef()
                                    packageSuccess.element = true
                                    // The latch is sized to the number of downloads. await returns
                                    // only after PackageDownloadCallback has counted it down once
                                    // per package.
                                    val downloadLatch = CountDownLatch(needUpgradePackages.size)
                                    needUpgradePackages.forEach {
                                        // The name hashes the model name together with its
                                        // updateTime, so "home" at 12 and "home" at 13 extract
                                        // into different directories. A new version never
                                        // overwrites the old one in place.
                                        val fileName = DownloadUtils.md5("${it.modelName}${it.updateTime}")
                                        val destDirPath = "${AppConfig.ROOT_DIR_PATH}/${fileName}"
                                        val zipFilePath = "$destDirPath.zip"
                                        val downloadCallback =
                                            PackageDownloadCallback(zipFilePath, destDirPath, it, downloadLatch, packageSuccess)
                                        packageApi.client.enqueueRequest(it.url, FileDownloadCallback(downloadCallback, zipFilePath))
                                    }

                                    try {
                                        downloadLatch.await()
                                    } catch (e1: InterruptedException) {
                                        e1.printStackTrace()
                                    }
                                    // The callbacks share packageSuccess, which starts as true, so
                                    // one failed download makes the whole sync report false.
                                    success.element = packageSuccess.element


                                    // uniquePackages holds the same objects as freshPackages, so
                                    // filePath values set above or by the download callbacks
                                    // appear here. Entries still without a path are dropped from
                                    // the saved list.
                                    val validPackages = freshPackages.filter {
                                        !it.filePath.isNullOrEmpty()
                                    }
                                    val jsonArray = JSONArray()
                                    validPackages.forEach {
                                        val jsonObject = JSONObject()
                                        jsonObject.put("update_time", it.updateTime)
                                        jsonObject.put("name", it.modelName)
                                        jsonObject.put("url", it.url)
                                        jsonObject.put("filePath", it.filePath)
                                        jsonObject.put("size", it.packageSize)
                                        jsonArray.put(jsonObject)
                                    }
                                    // The list is written under the same key that the stored list
                                    // was read from above, so the next sync compares against it.
                                    JsonUtils.getSharedPreferences().edit().also {
                                        it.putString("package_info", jsonArray.toString())
                                    }.commit()

                                    // Remove everything under the root directory that no kept package points to
                                    val successfullyDownloaded = validPackages.map { it.filePath ?: "" }
                                    val rootDir = File(AppConfig.ROOT_DIR_PATH)
                                    if (rootDir.exists() && rootDir.isDirectory) {
                                        val listFiles = rootDir.listFiles()
                                        if (!listFiles.isNullOrEmpty()) {
                                            for (file in listFiles) {
                                                val deleteSuccess = when {
                                                    // The match is an exact string comparison against
                                                    // the saved filePath values. A path kept in any
                                                    // other form would not match, and its file would be
                                                    // deleted.
                                                    file.absolutePath in successfullyDownloaded -> true
                                                    file.isFile -> file.delete()
                                                    file.isDirectory -> DownloadUtils.deleteDir(file)
                                                    else -> true
                                                }
                                                if (!deleteSuccess) {
                                                    resourceLatch.countDown()
                                                    // The first failed delete stops the cleanup. The
                                                    // finally block still closes the body and counts the
                                                    // latch down.
                                                    return
                                                }
                                            }
                                        }
                                        // This removes the root only if it is empty, so any kept
                                        // package directory makes the call fail quietly.
                                        rootDir.delete()
                                    }

                                } else {
                                    // With nothing to download, the stored list and the files on
                                    // disk are left untouched.
                                    success.element = true
                                }
                            }
                        }

                    }
                    } finally {
                        // Runs on every path, including exceptions, so the waiting caller is
                        // always released.
                        response.body?.close()
                        resourceLatch.countDown()
                    }
                }


            },
        )
        try {
            resourceLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // The index is rebuilt after every sync, whether or not it succeeded. It stays empty
        // unless the stored package_enable flag is 1, and a flag that was never stored defaults to
        // 0.
        OfflineFileIndex.pathIndex.clear()
        val packageEnable = JsonUtils.getSharedPreferences().getInt("package_enable", 0)
        if (packageEnable == 1) {
            OfflineFileIndex.indexFiles(File(AppConfig.ROOT_DIR_PATH))
        }
        // Cleared only after indexing, so a second sync cannot start while the index is being
        // rebuilt.
        updating = false
        return success.element
    }
}
