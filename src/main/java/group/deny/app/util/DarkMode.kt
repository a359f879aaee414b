package group.deny.app.util

import android.os.Build
import android.view.View

/**
 * Dark status bar icons over this view's light background (API 23 and up; older releases keep
 * their light icons).
 */
fun View.setDarkMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
