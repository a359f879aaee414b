package app.binding.text

import android.text.Editable
import android.widget.TextView

/**
 * A text view after text change event on which text view and its editable.
 */
data class TextViewAfterTextChangeEvent(
    val view: TextView,
    @JvmField val editable: Editable?
) {
    /** The editable, for callers that read it through a getter (the field stays for the others). */
    fun getEditable(): Editable? = editable
}
