package group.deny.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows a passage of chapter text (the preview on the book-end page). [setLang] tells it the
 * book's language, so line breaking and hyphenation follow that language's rules.
 */
class PlainTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Takes a language code such as "en" or "zh"; an empty code keeps the device's locale. */
    fun setLang(lang: String) {
        textLocale = if (lang.isEmpty()) Locale.getDefault() else Locale(lang)
    }
}
