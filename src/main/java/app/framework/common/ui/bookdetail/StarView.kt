/*
 * Draws five stars for a rating clamped to 0..5. onDraw sizes each star, draws it grey, then draws
 * orange over it, clipped to the part of the star that is filled. A touch maps its x position to a
 * half step and reports it to the listener. Setting rating from code only redraws the view.
 */
package app.framework.common.ui.bookdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of five stars showing a rating from 0 to 5 in half steps. A tap or drag sets the rating
 * and tells the listener.
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val starCount = 5
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB400") }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    /**
     * One path serves every star: buildStar resets and refills it just before that star's two
     * draws.
     */
    private val starPath = Path()
    private var onRatingChange: ((Float) -> Unit)? = null

    var rating: Float = 0f
        set(value) {
            // Out-of-range values are clamped; for example, 7 becomes 5 and -1 becomes 0.
            field = value.coerceIn(0f, starCount.toFloat())
            invalidate()
        }

    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        onRatingChange = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each star asks for 24dp, so at density 2 the view wants 240x48px, subject to the
        // parent's specs.
        val starSize = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(starSize * starCount, widthMeasureSpec),
            resolveSize(starSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stars stay square: on a 300x40 view the size is min(60, 40) = 40, so the stars fill the
        // left 200px.
        val size = minOf(width / starCount.toFloat(), height.toFloat())
        if (size <= 0f) return
        for (i in 0 until starCount) {
            buildStar(i * size + size / 2, height / 2f, size / 2)
            canvas.drawPath(starPath, emptyPaint)
            // With rating 2.5, star 2 gets 0.5 and is clipped at its middle; star 3 gets -0.5,
            // which clamps to 0, so it stays grey.
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(i * size, 0f, i * size + size * fill, height.toFloat())
                canvas.drawPath(starPath, filledPaint)
                canvas.restore()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val size = minOf(width / starCount.toFloat(), height.toFloat())
                if (size <= 0f) return true
                // Rounded up to the next half star, so a touch on a star's left half gives x.5.
                val value = Math.ceil((event.x / size * 2).toDouble()).toFloat() / 2
                // With size 48 and x 70, 70/48*2 = 2.92 rounds up to 3, giving 1.5. The floor of
                // 0.5 means no touch can clear the rating.
                val newRating = value.coerceIn(0.5f, starCount.toFloat())
                // A drag within one half star reports only once.
                if (newRating != rating) {
                    rating = newRating
                    onRatingChange?.invoke(newRating)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        starPath.reset()
        val inner = radius * 0.45f
        for (p in 0 until 10) {
            val r = if (p % 2 == 0) radius else inner
            // Ten points 36 degrees apart alternate between the outer and inner radius, starting
            // at -90 degrees, which is the top tip.
            val angle = Math.PI / 5 * p - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (p == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }
}
