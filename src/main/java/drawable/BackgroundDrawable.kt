/*
 * Fills its bounds with the paint, using zero corner radii, so the shape is a plain rectangle, and
 * then draws an optional wrapped drawable stretched over the same bounds. Alpha and colour filter
 * changes go to the fill paint only, not to the wrapped drawable.
 */
package drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BackgroundDrawable(val content: Drawable?) : Drawable() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Zero alpha, so the fill shows nothing until the alpha or the colour is changed.
        color = Color.parseColor("#00000000")
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val rectF = RectF(bounds)
        canvas.drawRoundRect(rectF, 0f, 0f, paint)
        this.content?.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
        this.content?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        this.paint.alpha = alpha
        this.invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.paint.setColorFilter(colorFilter)
        this.invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Reported as translucent whatever the paint or the wrapped content holds.
        return PixelFormat.TRANSLUCENT
    }
}
