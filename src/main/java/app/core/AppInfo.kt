package app.core

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * Facts about this install, filled when the app starts: the application context, the
 * distribution channel and the version name, and the install id made on first use.
 */
object AppInfo {

    private lateinit var context: Context

    /** The distribution channel; "1" unless the app stored another. */
    @JvmField
    var CHANNEL = "1"

    @JvmField
    var versionName = ""

    /** The folder the web view keeps its cache under. */
    val cacheRoot: File
        get() = context.cacheDir

    @JvmStatic
    fun init(application: Context) {
        context = application.applicationContext
    }

    @JvmStatic
    fun getApplicationContext(): Context = context

    /** A random id made on this install's first call and kept in preferences from then on. */
    @JvmStatic
    fun getInstallId(context: Context): String {
        val preferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
        return preferences.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("install_id", it).apply()
        }
    }
}
