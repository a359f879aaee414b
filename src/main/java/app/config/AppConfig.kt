package app.config

import android.content.Context

/**
 * Settings of the in-app web pages and their offline packages: the app context, the folder the
 * packages are kept in, the server they come from, and the headers their requests carry. The
 * advertising id last bound to this device is kept in preferences across starts.
 */
object AppConfig {

    lateinit var CONTEXT: Context

    lateinit var ROOT_DIR_PATH: String

    var BASE_URL = ""

    var UA = ""

    var APP_VERSION = ""

    /** The distribution channel. */
    var FC = ""

    var DEVICE_ID = ""

    var LANG = ""

    var TIMEZONE = ""

    var OPERATOR_INFO = ""

    /** The hosts whose pages the offline packages serve. */
    var HOSTS: Set<String> = emptySet()

    private val preferences by lazy { CONTEXT.getSharedPreferences("app_config", Context.MODE_PRIVATE) }

    /** The advertising id last bound to this device; empty before the first binding. */
    val IDENTITY: String
        get() = preferences.getString("identity", "").orEmpty()

    fun updateIdentity(identity: String) {
        preferences.edit().putString("identity", identity).apply()
    }
}
