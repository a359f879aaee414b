package group.deny.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * App-store and device helpers: opening the app's page in a store, the install time and version
 * code, and showing or hiding the soft keyboard for a view.
 */
object MarketUtils {

    /**
     * Opens [packageName]'s page in the store app [marketPackage]; without that store, in any app
     * that handles market links. Returns false when nothing can open it.
     */
    @JvmStatic
    fun openMarket(context: Context, packageName: String?, marketPackage: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (packageName ?: context.packageName)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!marketPackage.isNullOrEmpty()) {
            try {
                context.startActivity(Intent(intent).setPackage(marketPackage))
                return true
            } catch (e: ActivityNotFoundException) {
                // Not installed: any market app below.
            }
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** When the app was first installed, in milliseconds since the epoch; 0 when unknown. */
    @JvmStatic
    fun getInstallTime(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }

    @JvmStatic
    fun installTime(context: Context): Long = getInstallTime(context)

    /** The installed version code; 0 when unknown. */
    @JvmStatic
    fun getVersionCode(context: Context): Long = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    } catch (e: Exception) {
        0L
    }

    /** Shows the soft keyboard for [view] (which takes the focus), or hides it. */
    @JvmStatic
    fun setKeyboardVisible(view: View, visible: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View) = setKeyboardVisible(view, false)

    @JvmStatic
    fun showKeyboard(view: View, visible: Boolean) = setKeyboardVisible(view, visible)

    @JvmStatic
    fun showSoftInput(view: View, visible: Boolean) = setKeyboardVisible(view, visible)

    @JvmStatic
    fun setSoftInputVisible(view: View, visible: Boolean) = setKeyboardVisible(view, visible)

    @JvmStatic
    fun toggleSoftInput(view: View, visible: Boolean) = setKeyboardVisible(view, visible)

    @JvmStatic
    fun toggle(view: View, visible: Boolean) = setKeyboardVisible(view, visible)
}
