/*
 * Gives access to a lazily opened private SharedPreferences file and turns a JSON array into a
 * list of OfflinePackageInfo entries.
 */
package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.config.AppConfig
import app.offline2.OfflinePackageInfo
import org.json.JSONArray
import org.json.JSONException

object JsonUtils {
    /**
     * The rename keeps the delegated property's JVM getter from clashing with the public
     * getSharedPreferences() below.
     */
    @get:JvmName("getPreferencesDelegate")
    private val sharedPreferences by lazy {
        AppConfig.CONTEXT.getSharedPreferences("sp_h5_offline",
            Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun parseModels(array: JSONArray, hasFilePath: Boolean): MutableList<OfflinePackageInfo> {
        val packageInfos: MutableList<OfflinePackageInfo> = ArrayList()
        // A JSONException on any item ends parsing, and earlier items are kept. If the third of
        // five items is bad, two are returned.
        try {
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val updateTime = obj.getInt("update_time")
                val name = obj.getString("name")
                val url = obj.getString("url")
                val size = obj.getLong("size")
                var filePath: String? = null
                if (hasFilePath) {
                    // When hasFilePath is true, a missing filePath key throws and ends the list at
                    // that item.
                    filePath = obj.getString("filePath")
                }
                val packageInfo = OfflinePackageInfo(updateTime, name, url, size,  filePath)
                packageInfos.add(packageInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return packageInfos
    }

}
