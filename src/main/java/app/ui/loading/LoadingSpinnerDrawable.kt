/*
 * Draws count dots in a ring whose sizes ripple around it. start schedules run through the
 * drawable's callback. Each run advances rotation by the elapsed time and reschedules itself about
 * every duration ms until stop unschedules it. draw reads rotation and radius, and onBoundsChange
 * sets radius from the smaller side.
 */
package app.ui.loading

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sqrt

class LoadingSpinnerDrawable(
    var colorStateList: ColorStateList 
) : Drawable(), Animatable, Runnable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = 0
    private var rotation = 0f  
    internal var running = false
    private var lastUptime: Long = 0
    private val bounds = Rect()  

    private  var count = 10
    private var radius = 1f  
    private val duration = 15

    init {
        paint.style = Paint.Style.FILL
        color = colorStateList.defaultColor
    }

    /**
     * Each pass rotates the canvas by delta degrees about the centre and draws a dot at y =
     * radius. The dot's size is radius minus a phase that shifts by dotWidth per step. With radius
     * 10, rotation 0 and 10 dots, step 0 gets size 10, step 1 gets 1 and step 5 gets 5.
     */
    override fun draw(canvas: Canvas) {
        paint.color = color
        val delta = 360f / count
        val dotWidth = radius / count
        canvas.save()
        canvas.translate(getBounds().width() / 2f, 0f)
        repeat(count) { step ->
            canvas.rotate(delta, 0f, (getBounds().height() / 2).toFloat())
            canvas.drawCircle(
                0f,
                radius,
                radius - abs(rotation + radius - step * dotWidth) % radius,
                paint
            )
        }
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val min = min(bounds.width(), bounds.height())
        this.bounds.set(bounds.left, bounds.top, bounds.left + min, bounds.top + min)
        // hypot is the chord between neighbouring dots on a unit circle. For a 100 px side and 10
        // dots it is about 0.618, giving a radius of 50 × 0.618 / 2.618 × 0.7 ≈ 8.26.
        val cos = cos(2 * Math.PI / count)
        val hypot = sqrt(2 - 2 * cos)
        radius = (this.bounds.width() / 2 * hypot / (2 + hypot) * 0.7).toFloat()
        invalidateSelf()
    }

    override fun onStateChange(state: IntArray): Boolean {
        val oldColor = color
        color = colorStateList.getColorForState(state, oldColor)
        return if (color != oldColor) {
            invalidateSelf()
            true
        } else {
            false
        }
    }

    override fun isStateful(): Boolean = true

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun isRunning(): Boolean = running

    override fun start() {
        if (running) return
        running = true
        lastUptime = SystemClock.uptimeMillis()
        scheduleSelf(this, 0)
        invalidateSelf()
    }

    override fun stop() {
        if (!running) return
        running = false
        unscheduleSelf(this)
        invalidateSelf()
    }

    override fun run() {
        val uptimeMillis = SystemClock.uptimeMillis()
        val delta = uptimeMillis - lastUptime
        lastUptime = uptimeMillis

        // At a 15 ms frame this adds radius/60, so rotation cycles through radius in about 60
        // frames (~900 ms); the modulo keeps it in [0, radius).
        val autoCompleteDx = radius / 60 * delta / duration
        rotation = (rotation + autoCompleteDx) % radius
        scheduleSelf(this, uptimeMillis + duration)
        invalidateSelf()
    }
}
