/*
 * Draws a set of labelled boxes, one per PreferenceUI, each an outlined rectangle with its name
 * centred inside, and answers taps on them. setData stores the list and takes its first item as
 * the current selection. A gesture detector, built lazily on the first touch, hit-tests single
 * taps by walking the items through their next links. getSelectData copies the chain that starts
 * at the current selection.
 */
package app.framework.common.widgets.preference

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
class PreferenceBubbleView(context: Context) : View(context) {

    /**
     * Built on first access through DetectorFactory, so the listener is only created once a touch
     * arrives.
     */
    private val mDetector: GestureDetector by lazy(DetectorFactory(this))


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // Each item is placed by its own x, y, width and height in view pixels; the list order
        // only sets the drawing order.
        mDataList.forEach {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
            }
            val curX = it.x.toFloat()
            val curY = it.y.toFloat()
            val oval = RectF(curX, curY, curX + it.width, curY + it.height)
            canvas.drawRect(oval, paint)

            // 绘制文字
            paint.run {
                style = Paint.Style.FILL
                textAlign = Paint.Align.CENTER
                textSize = it.textSize
            }
            // The text baseline sits on the box centre, so glyphs rise above the middle rather
            // than being centred vertically.
            canvas.drawText(it.name, oval.centerX(), oval.centerY(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Takes the spec sizes whatever the mode, so an UNSPECIFIED spec of 0 gives a zero size.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return mDetector.onTouchEvent(event)
    }

    fun setData(data: MutableList<PreferenceUI>) {
        // An empty list is ignored, leaving the previous data and selection in place.
        if (data.isNotEmpty()) {
            mDataList = data
            mCurrentSelected = data[0]
            invalidate()
        }
    }

    fun getSelectData() : List<PreferenceUI>{
        // Follows next links from the selection, so items before it, or items not linked to it,
        // are left out; with no selection the result is empty. copy is shallow, so each copy's
        // next still points at the original item.
        var nextData: PreferenceUI? = mCurrentSelected
        val data: MutableList<PreferenceUI> = arrayListOf()
        while (nextData != null) {
            data.add(nextData.copy())
            nextData = nextData.next
        }
        return data
    }

    private class DetectorFactory(private val view: PreferenceBubbleView) : () -> GestureDetector {

        override fun invoke() = GestureDetector(view.context, GestureListener(view))
    }


    private class GestureListener(private val view: PreferenceBubbleView) : GestureDetector.OnGestureListener {
        /**
         * Returning true here keeps the detector tracking the gesture, so that single-tap-up can
         * be reported.
         */
        override fun onDown(e: MotionEvent?) = true

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent?, velocityX: Float,
            velocityY: Float
        ) = true

        override fun onLongPress(e: MotionEvent?) = Unit

        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent?, distanceX: Float,
            distanceY: Float
        ) = true

        override fun onShowPress(e: MotionEvent?) = Unit

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // 检测是否触摸了泡泡
            e ?: return false
            val touchX = e.x
            val touchY = e.y

            // Starts at the first list item and then follows next, not the list order. A tap at
            // (15, 15) on an item at x=10, y=10 with width 20 and height 20 matches, because the
            // edges are inclusive.
            var nextData = view.mDataList.firstOrNull()
            while (nextData != null) {
                val curX = nextData.x
                val curY = nextData.y

                if ((touchX >= curX && touchX <= curX + nextData.width) &&
                    (touchY >= curY && touchY <= curY + nextData.height)
                ) {
                    // Only reports the hit; neither the selection nor the items' checked flags
                    // change here.
                    return true
                }
                nextData = nextData.next
            }
            return false
        }
    }

    /**
     * 保存当前选览的数据
     */
    private var mDataList = mutableListOf<PreferenceUI>()
    /**
     * 当前被选中的泡泡，如果没有选中设置为空
     */
    private var mCurrentSelected: PreferenceUI? = null
}
