/*
 * Fixed-colour ReaderTheme named "theme.3" that reports day mode. Colours and name are constants,
 * and the context argument is not read.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class PinkTheme : ReaderTheme {
    /**
     * The day-mode path caches its drawable in background on first use. The night-mode path
     * allocates a new one on each call, with the same colour.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#F0D0DE"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#F0D0DE")).also { background = it }
        }
    }
    override fun getTextColor(): Int = Color.parseColor("#3a342b")
    override fun getHintColor(): Int = Color.parseColor("#4D000000")
    override fun getName(): String = "theme.3"

    override fun isNightMode(): Boolean = false

    private var background: ColorDrawable? = null
}
