package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

/**
 * A RecyclerView that keeps drags along its own scroll direction from being taken by a parent
 * that scrolls the other way (a horizontal list inside a vertical page): once a drag clearly goes
 * along the list's axis and the list can still move that way, the parents are told not to
 * intercept; a drag across the axis is left to them.
 */
open class NoConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager
        if (manager != null) {
            val horizontal = manager.canScrollHorizontally()
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                        val along = if (horizontal) dx else dy
                        val across = if (horizontal) dy else dx
                        if (across.absoluteValue > along.absoluteValue) {
                            parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            val direction = if (along > 0) -1 else 1
                            val canScroll = if (horizontal) canScrollHorizontally(direction)
                            else canScrollVertically(direction)
                            parent?.requestDisallowInterceptTouchEvent(canScroll)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
