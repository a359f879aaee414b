/*
 * The only theme here whose isNightMode is true. Its text and hint colours use the #AARRGGBB form,
 * so they carry an alpha byte.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderTheme

class NightTheme : ReaderTheme {
    /**
     * Night mode builds a fresh drawable on each call. Otherwise one drawable is created lazily,
     * cached in background, and returned from then on.
     */
    override fun getBackground(context: Context?, nightMode: Boolean): Drawable {
        return if (nightMode) {
            ColorDrawable(Color.parseColor("#1C1C1C"))
        } else {
            background ?: ColorDrawable(Color.parseColor("#1C1C1C")).also { background = it }
        }
    }

    override fun getTextColor(): Int = Color.parseColor("#99ffffff")

    override fun getHintColor(): Int = Color.parseColor("#4dffffff")

    override fun getName(): String = "night_theme"

    override fun isNightMode(): Boolean = true

    private var background: ColorDrawable? = null
}
