/*
 * Draws the comment badge shown after a paragraph. The stroke paint outlines a rounded box inset
 * from the bounds, and the text paint centres the count inside it. count is read only when draw
 * runs, so a caller that changes it must invalidate the drawable itself, whereas setColors
 * invalidates on its own. setAlpha and setColorFilter apply to both paints alike.
 */
package drawables

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import util.DensityUtil

/**
 * The badge after a paragraph that has comments: a rounded box showing [count] ("99+" past 99),
 * inset by 4dp from its bounds.
 */
class CommentCountDrawable(
    boxColor: Int = Color.parseColor("#1A000000"),
    textColor: Int = Color.parseColor("#FF888888")
) : Drawable() {
    var count: Int = 0

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = boxColor
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dp(1.0f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = DensityUtil.sp(10.0f)
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    fun setColors(boxColor: Int, textColor: Int) {
        boxPaint.color = boxColor
        textPaint.color = textColor
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val inset = DensityUtil.dp(4.0f)
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        // If the bounds are 8dp or less in either direction, the 4dp inset leaves an empty rect,
        // and nothing is drawn.
        if (rect.isEmpty) return
        val radius = DensityUtil.dp(3.0f)
        canvas.drawRoundRect(rect, radius, radius, boxPaint)
        // Counts of 100 and above show "99+", while negative counts print as they are.
        val text = if (count > 99) "99+" else count.toString()
        val metrics = textPaint.fontMetrics
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically: an
        // ascent of -10 and a descent of 3 put the baseline 3.5px below the centre.
        val baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        boxPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        boxPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
