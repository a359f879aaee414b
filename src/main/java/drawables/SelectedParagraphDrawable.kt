/*
 * Fills its whole bounds with one translucent paint, so the highlight covers exactly the area set
 * through setBounds.
 */
package drawables

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The translucent highlight behind the lines of the selected paragraph. */
class SelectedParagraphDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FF6B6B") }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * This replaces the alpha that the paint colour carries, so any call here overrides the
     * colour's built-in translucency.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
