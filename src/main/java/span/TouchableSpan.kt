package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span that draws its text in normalColor, or in pressedColor while a touch helper
 * holds it pressed (setPressed between the down and up events), underlined when underline is set.
 */
abstract class TouchableSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val underline: Boolean
) : ClickableSpan() {
    private var pressed = false

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (pressed) pressedColor else normalColor
        ds.isUnderlineText = underline
    }
}
