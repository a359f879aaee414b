package nc

import android.text.Layout
import android.widget.TextView
import span.TouchableSpan

/**
 * The touch state of one TextView's clickable spans: the text layout and its offset within the
 * view at the last touch, and the span pressed on touch down, clicked on lift.
 */
class SpanTouchHelper(val textView: TextView) {
    var layout: Layout? = null
    var offsetX: Int = 0
    var offsetY: Int = 0
    var pressedSpan: TouchableSpan? = null

    /** Releases the pressed span, if any, and redraws the text without it. */
    fun reset() {
        pressedSpan?.setPressed(false)
        pressedSpan = null
        textView.invalidate()
    }
}
