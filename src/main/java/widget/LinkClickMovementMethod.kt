package widget

import android.text.Spanned
import android.view.MotionEvent
import android.widget.TextView
import span.TouchableSpan

/**
 * Hands a text view's touches to the [TouchableSpan] under them: the span is pressed on down,
 * clicked on up over the same span, and released on cancel. onTouchEvent is true while a touch
 * lands on a span, so the view passes other touches on.
 */
class LinkClickMovementMethod(private val textView: TextView) {

    private var pressedSpan: TouchableSpan? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        val text = textView.text as? Spanned ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findSpan(text, event)?.also {
                    it.setPressed(true)
                    textView.invalidate()
                }
                return pressedSpan != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan ?: return false
                release(span)
                if (findSpan(text, event) === span) {
                    span.onClick(textView)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                val span = pressedSpan ?: return false
                release(span)
                return true
            }
            else -> return pressedSpan != null
        }
    }

    private fun release(span: TouchableSpan) {
        span.setPressed(false)
        pressedSpan = null
        textView.invalidate()
    }

    private fun findSpan(text: Spanned, event: MotionEvent): TouchableSpan? {
        val layout = textView.layout ?: return null
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }
}
