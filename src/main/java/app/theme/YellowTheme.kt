/*
 * ReaderTheme with constant colours and the name "theme.2", reporting day mode. The context
 * parameter of getBackground goes unused.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class YellowTheme : ReaderTheme {
    /**
     * The day-mode drawable is built once and kept in background for later calls. The night-mode
     * branch builds a fresh one of the same colour each time.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#F3D89C"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#F3D89C")).also { background = it }
        }
    }

    override fun getTextColor(): Int = Color.parseColor("#454545")

    override fun getHintColor(): Int = Color.parseColor("#4D000000")

    override fun getName(): String = "theme.2"
    override fun isNightMode(): Boolean = false

    private var background: ColorDrawable? = null
}
