package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A colour theme of the reader's pages: the page background, the colours of the text and of the
 * hints, its name ("theme.1" ... "theme.5", "night_theme") and whether it is the night theme.
 */
interface ReaderTheme {
    fun getBackground(context: Context?, nightMode: Boolean): Drawable

    fun getTextColor(): Int

    fun getHintColor(): Int

    fun getName(): String

    fun isNightMode(): Boolean
}
