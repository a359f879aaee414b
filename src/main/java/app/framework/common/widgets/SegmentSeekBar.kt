/*
 * A seek bar split into progressMax equal segments, with progress a whole number from 1 to
 * progressMax. onDraw fills the rounded track, then a rounded bar as wide as progress segments,
 * then a divider at each inner segment edge. A touch's x position is mapped to a segment: moves
 * update progress live through setProgress, which clamps the value and calls onProgressChanged.
 * Lifting or cancelling can also report onProgressStopped.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.idealfic.app.R
import kotlin.math.max
import kotlin.math.min

class SegmentSeekBar : View {

    /**
     * These defaults apply when no attributes are given.
     */
    private var progressMax = 5
    private var progress = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressColor: Int = Color.WHITE
    private var trackColor: Int = Color.GRAY
    private var dividerColor: Int = Color.LTGRAY
    private var rect = RectF()
    private var cornerRadius = 0
    private var dividerWidth = 0
    private var seekListener: OnSeekListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        paint.style = Paint.Style.FILL
        val ta = context?.obtainStyledAttributes(
            attrs,
            R.styleable.SegmentSeekBar,
            0,
            0
        )


        if (ta != null) {
            progressMax = ta.getInt(0, 5)
            // Raised to at least 1 but not capped at progressMax here.
            progress = max(ta.getInt(1, 1), 1)
            trackColor =
                ta.getColor(7, Color.GRAY)
            cornerRadius = ta.getDimensionPixelSize(
                9,
                0
            )

            progressColor =
                ta.getColor(8, Color.WHITE)
            dividerColor =
                ta.getColor(10, Color.LTGRAY)
            dividerWidth = ta.getDimensionPixelSize(
                11,
                0
            )
            ta.recycle()
        }
    }

    fun setColors(progressColor: Int, trackColor: Int, dividerColor: Int) {
        this.progressColor = progressColor
        this.trackColor = trackColor
        this.dividerColor = dividerColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.xfermode = null
        paint.color = trackColor
        rect.set(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )
        canvas.drawRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        // The bar width is width / progressMax * progress, so 300 px, 5 segments and progress 2
        // give 120 px.
        rect.set(
            0f,
            0f,
            width.toFloat() / progressMax * progress,
            height.toFloat()
        )
        paint.color = progressColor
        canvas.drawRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        paint.color = dividerColor
        // One divider sits on each inner boundary: for 5 segments in 300 px, four dividers at 60,
        // 120, 180 and 240. Each is dividerWidth wide, with half of it, rounded down, to the left.
        for (i in 1 until progressMax) {
            canvas.drawRect(
                width.toFloat() / progressMax * i - (dividerWidth / 2).toFloat(),
                0f,
                width.toFloat() / progressMax * i - (dividerWidth / 2).toFloat() + dividerWidth.toFloat(),
                height.toFloat(),
                paint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from taking over drags until up or cancel releases it.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // width / progressMax is integer division. For width 300 and 5 segments, x 130
                // gives 130 / 60 = 2.16, truncated to 2, plus 1 = 3. Points past either edge give
                // out-of-range values that setProgress clamps.
                val newProgress: Int = (event.x / (width / progressMax)).toInt() + 1
                if (newProgress != progress) {
                    setProgress(newProgress)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                val newProgress: Int = (event.x / (width / progressMax)).toInt() + 1
                // Compares the unclamped segment, so a lift past the right edge still reports
                // onProgressStopped with unchanged progress. A lift on the segment already set by
                // the last move reports nothing.
                if (newProgress != progress) {
                    setProgress(newProgress)
                    seekListener?.onProgressStopped(progress)
                }
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Any other action is left unconsumed.
        parent.requestDisallowInterceptTouchEvent(false)
        return false
    }

    /**
     * Clamped to 1..progressMax. Redraws and notifies only on a real change.
     */
    fun setProgress(progress: Int) {
        // With progressMax 5, a value of 0 becomes 1 and 7 becomes 5.
        val newProgress = max(min(progress, progressMax), 1)
        if (newProgress != this.progress) {
            this.progress = newProgress
            postInvalidate()
            seekListener?.onProgressChanged(this.progress)
        }

    }

    fun getProgress(): Int {
        return progress
    }

    fun getProgressMax(): Int {
        return progressMax
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnSeekListener(onSeekListener: OnSeekListener) {
        seekListener = onSeekListener
    }

    /**
     * An abstract class rather than an interface, so a listener must implement both callbacks.
     */
    abstract class OnSeekListener {
        abstract fun onProgressChanged(progress: Int)

        abstract fun onProgressStopped(progress: Int)
    }
}
