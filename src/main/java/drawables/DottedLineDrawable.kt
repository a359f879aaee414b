/*
 * Draws one dashed stroke along the bottom edge of whatever bounds it is given. Alpha and colour
 * filter changes go straight to its single paint.
 */
package drawables

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import util.DensityUtil

/** A dotted line along the bottom edge of its bounds, as under a paragraph that can be commented on. */
class DottedLineDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dp(1.0f)
        // The dash pattern is 2dp drawn and then 2dp skipped, starting at phase 0 at the left
        // edge.
        pathEffect = DashPathEffect(floatArrayOf(DensityUtil.dp(2.0f), DensityUtil.dp(2.0f)), 0f)
    }

    override fun draw(canvas: Canvas) {
        // The centre line is raised by half the stroke width so that the whole stroke stays inside
        // the bounds. For example, with bottom 100 and a 3px stroke, y is 98.5 and the stroke
        // covers 97 to 100.
        val y = bounds.bottom - paint.strokeWidth / 2
        canvas.drawLine(bounds.left.toFloat(), y, bounds.right.toFloat(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
