/*
 * Routes touches to one of three behaviours, picked by the mode number given at construction. Mode
 * 0 lets a lifted finger start a search in the search screen. Mode 1 hands the event to another
 * object. Any other mode turns the touch into presses and clicks on TouchableSpan ranges in a
 * TextView's text. The target is cast to the type each mode needs, so a mismatched target and mode
 * throws ClassCastException on the first touch.
 */
package app.framework.common.ui.search.hint

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.framework.common.ui.search.SearchActivity
import com.inmobi.media.u_2
import nc.SpanTouchHelper
import span.TouchableSpan

/**
 * The type of target must match mode: SearchHintFragment for 0, u_2 for 1, SpanTouchHelper
 * otherwise.
 */
class ModeTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val fragment = target as SearchHintFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    (fragment.requireActivity() as? SearchActivity)?.searchIfTextPresent()
                }
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                false
            }
            1 -> {
                // The result of this call is returned unchanged as the consumed flag.
                u_2.c(target as u_2, v, event)
            }
            else -> {
                // 处理文本中可点击片段的按下与抬起
                val helper = target as SpanTouchHelper
                // The view must be a TextView, or the cast throws.
                val textView = v as TextView
                val layout = textView.layout
                // Before the first layout pass there is no Layout, so the touch is ignored and no
                // pressed span is cleared.
                if (layout != null) {
                    helper.layout = layout
                    // These offsets turn view coordinates into Layout coordinates. For example, a
                    // 12px left padding with no scroll maps a touch at x=40 to Layout x=28.
                    helper.offsetX = textView.scrollX + textView.totalPaddingLeft
                    helper.offsetY = textView.scrollY + textView.totalPaddingTop
                    val spanned = helper.layout!!.text as? Spanned
                    if (spanned != null) {
                        // Masking removes the pointer-index bits, so a second finger's down stays
                        // ACTION_POINTER_DOWN and falls to the else branch.
                        val action = event.action and 0xff
                        val x = (event.x - helper.offsetX).toInt()
                        val y = (event.y - helper.offsetY).toInt()
                        // Touches outside the Layout's width and height skip hit-testing and reach
                        // the reset below.
                        if (x >= 0 && x < helper.layout!!.width && y >= 0 && y < helper.layout!!.height) {
                            val line = helper.layout!!.getLineForVertical(y)
                            val lineX = x.toFloat()
                            // This stops a tap in the empty space beside a short line from
                            // matching the character at that line's end.
                            if (!(lineX < helper.layout!!.getLineLeft(line)) &&
                                !(lineX > helper.layout!!.getLineRight(line))
                            ) {
                                when (action) {
                                    MotionEvent.ACTION_DOWN -> {
                                        val offset = helper.layout!!.getOffsetForHorizontal(line, lineX)
                                        val spans = spanned.getSpans(offset, offset, TouchableSpan::class.java)
                                        // Returning true on the down event is what makes the view
                                        // send the later UP to this listener.
                                        if (spans.isNotEmpty()) {
                                            val span = spans[0]
                                            span.setPressed(true)
                                            helper.pressedSpan = span
                                            helper.textView.invalidate()
                                            return true
                                        }
                                        return false
                                    }
                                    // The UP does not test for a hit again, so the span pressed on
                                    // down is clicked even if the finger moved off it.
                                    MotionEvent.ACTION_UP -> {
                                        val pressed = helper.pressedSpan
                                        if (pressed != null) {
                                            pressed.onClick(helper.textView)
                                            helper.reset()
                                            return true
                                        }
                                        return false
                                    }
                                    MotionEvent.ACTION_CANCEL -> {
                                        helper.reset()
                                        return false
                                    }
                                    else -> return false
                                }
                            }
                        }
                        // Reached only when the touch falls outside the text or beside a line, and
                        // clears any pressed span.
                        helper.reset()
                    }
                }
                false
            }
        }
    }
}
