package group.deny.app.util

import android.view.View

/**
 * Window helpers for full-screen screens such as the reader.
 */
object Utils {

    /**
     * Hides the status and navigation bars over the view's window; they come back for a moment
     * when the user swipes from an edge, and the layout keeps its size either way.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideSystemUi(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
