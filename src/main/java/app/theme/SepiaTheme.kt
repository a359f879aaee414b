/*
 * ReaderTheme with constant colours and the name "theme.1", reporting day mode. Only the
 * background drawable carries state, through the cached background field.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class SepiaTheme : ReaderTheme {
    /**
     * Both branches use one colour. Only the day-mode branch reuses its drawable, built on first
     * call and stored in background.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#F1E8D7"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#F1E8D7")).also { background = it }
        }
    }

    override fun getTextColor(): Int = Color.parseColor("#443600")

    override fun getHintColor(): Int = Color.parseColor("#4D000000")

    override fun getName(): String = "theme.1"

    override fun isNightMode(): Boolean = false

    private var background: ColorDrawable? = null
}
