package prefs

import android.content.SharedPreferences

/**
 * The app's global preference files, opened by MatrixApplication at start: "global_pref" (push
 * tokens, the system-font setting) and "global_pref_2" (the offline package check time).
 */
object AppPreferences {
    @JvmStatic
    lateinit var mPreferences: SharedPreferences

    @JvmStatic
    lateinit var mPreferences2: SharedPreferences

    /** The two handlers MatrixApplication registers at start. */
    @JvmStatic
    var primaryProvider: Any? = null

    @JvmStatic
    var secondaryProvider: Any? = null
}
