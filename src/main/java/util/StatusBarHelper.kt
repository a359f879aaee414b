package util

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar helpers: a transparent status bar that the content draws behind, light or dark
 * status bar icons, and the status bar's height.
 */
object StatusBarHelper {

    /** Makes the status bar transparent and lets the window's content draw behind it. */
    @JvmStatic
    fun setup(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun applyTranslucentStatus(window: Window) {
        setup(window)
    }

    /** Dark status bar icons when [light] is true (for a light background), light ones otherwise. */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setLightMode(window: Window, light: Boolean) {
        setLightStatusBar(window, light)
    }

    @JvmStatic
    fun setStatusBarColor(window: Window, light: Boolean) {
        setLightStatusBar(window, light)
    }

    @JvmStatic
    fun applyStatusBar(window: Window, light: Boolean) {
        setLightStatusBar(window, light)
    }

    /** The status bar's height in pixels, or 0 when the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()
}
