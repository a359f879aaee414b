/*
 * Supplies a ReaderTheme's fixed colours and name, and none of them read the context. It reports
 * day mode. Day-mode backgrounds share one drawable.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class GreenTheme : ReaderTheme {
    /**
     * In day mode the drawable is built on first use and cached in background. In night mode a new
     * drawable of the same colour is made on every call.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#B3D4B4"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#B3D4B4")).also { background = it }
        }
    }

    override fun getTextColor(): Int = Color.parseColor("#22162E")

    override fun getHintColor(): Int = Color.parseColor("#4D000000")

    override fun getName(): String = "theme.5"
    override fun isNightMode(): Boolean = false

    private var background: ColorDrawable? = null
}
