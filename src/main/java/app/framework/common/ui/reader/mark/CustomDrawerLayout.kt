/*
 * Narrows where a DrawerLayout may take over a touch. While the intercept flag is set,
 * onInterceptTouchEvent refuses to intercept in the area left of the second child's right edge and
 * outside the right-edge strip, and otherwise defers to DrawerLayout.
 */
package app.framework.common.ui.reader.mark

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 开启拦截限制时，仅当触摸点位于第二个子View右侧或右边缘区域时才交由DrawerLayout拦截
 */
class CustomDrawerLayout : DrawerLayout {


    /**
     * 是否限制DrawerLayout的事件拦截区域
     */
    var intercept: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        var intercept = true

        // Needs at least two children, because the second child's right edge bounds the
        // pass-through area.
        val viewRight = getChildAt(1)

        val detector = ViewConfiguration.get(context)

        // With width 1080 and touch slop 8 this is 1064. If the second child ends at 800, a touch
        // at x=500 is not intercepted, while one at x=900 goes to DrawerLayout.
        val menuEdgeSlop = width - 2 * detector.scaledTouchSlop

        if (this.intercept) {
            if (viewRight.right > event.x && menuEdgeSlop > event.x) {
                intercept = false
            } else {
                intercept = super.onInterceptTouchEvent(event)
            }
        } else {
            intercept = super.onInterceptTouchEvent(event)
        }

        return intercept // 返回false则可以继续触发 返回true则表示拦截
    }
}
