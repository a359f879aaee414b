/*
 * ReaderTheme with constant colours and the name "theme.4", reporting day mode. Its hint colour is
 * fully opaque, while most other day themes here use a translucent one.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class WhiteTheme : ReaderTheme {
    /**
     * Night mode gets a new drawable on every call. Day mode creates one drawable lazily and
     * returns that same object afterwards.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#FFFFFF"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#FFFFFF")).also { background = it }
        }
    }

    override fun getTextColor(): Int = Color.parseColor("#22162E")

    override fun getHintColor(): Int = Color.parseColor("#A3A1A6")

    override fun getName(): String = "theme.4"
    override fun isNightMode(): Boolean = false

    private var background: ColorDrawable? = null
}
