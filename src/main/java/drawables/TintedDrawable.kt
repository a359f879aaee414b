package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import util.DensityUtil

/**
 * The small battery-like icon drawn in the reader's page header: an outline in the tint colour
 * around a body filled with [paint], and a cap on its right side.
 */
class TintedDrawable : Drawable() {
    /** Fills the body; callers set its colour. */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dp(1.0f)
    }
    private val rect = RectF()

    /** Sets the outline (and cap) colour. */
    fun applyTint(color: Int) {
        outlinePaint.color = color
        invalidateSelf()
    }

    /** Sets the alpha of both the outline and the body. */
    fun setTintAlpha(alpha: Int) {
        outlinePaint.alpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val stroke = outlinePaint.strokeWidth
        val capWidth = b.width() / 12f
        rect.set(b.left + stroke / 2, b.top + stroke / 2, b.right - capWidth - stroke / 2, b.bottom - stroke / 2)
        canvas.drawRect(rect, outlinePaint)
        canvas.drawRect(rect.left + stroke, rect.top + stroke, rect.right - stroke, rect.bottom - stroke, paint)
        val capTop = b.top + b.height() / 3f
        outlinePaint.style = Paint.Style.FILL
        canvas.drawRect(b.right - capWidth, capTop, b.right.toFloat(), b.bottom - b.height() / 3f, outlinePaint)
        outlinePaint.style = Paint.Style.STROKE
    }

    override fun setAlpha(alpha: Int) = setTintAlpha(alpha)

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        outlinePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
