/*
 * A pager title that grows on selection by scaling rather than by changing its text size. The
 * added scale is sqrt(selected - normal) / normal, so sizes 16 and 12 give 2 / 12, about 1.17 when
 * selected. onEnter and onLeave interpolate between 1 and that value by the swipe fraction.
 * onSelected and onDeselected snap to the two ends and optionally switch fake bold.
 */
package app.framework.common.widgets

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TextSizeTransitionPageTitleView(context: Context) : SimplePagerTitleView(context) {
    var stressIfSelected = false
    var normalTextSize = 12f
    var selectedTextSize = 12f
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // leavePercent 0 keeps the full enlargement and 1 returns to scale 1.
        setScaleX((1f - leavePercent) * (kotlin.math.sqrt((selectedTextSize - normalTextSize).toDouble()).toFloat() / normalTextSize) + 1)
        setScaleY(scaleX)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        scaleX =
            enterPercent * (kotlin.math.sqrt((selectedTextSize - normalTextSize).toDouble()).toFloat() / normalTextSize) + 1
        scaleY = scaleX
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        scaleX = 1f + kotlin.math.sqrt((selectedTextSize - normalTextSize).toDouble())
            .toFloat() / normalTextSize
        scaleY = scaleX
        // A pivot at the bottom centre keeps the bottom edge fixed while the text grows upward and
        // outward.
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) { // 选中时加粗
            paint.isFakeBoldText = true
            invalidate()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        scaleX = 1f
        scaleY = 1f
        // The same pivot is set on deselect, so later swipe scaling also grows from the bottom
        // centre.
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) { // 选中时加粗
            paint.isFakeBoldText = false
            invalidate()
        }
    }
}
