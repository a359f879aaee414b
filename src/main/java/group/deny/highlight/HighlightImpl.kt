package group.deny.highlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import highlight.HighlightParameter

/**
 * Shows highlight guides over a root view: a mask that dims the root except the highlighted
 * views, with each tip view placed beside its highlighted view. highlightParameters holds the
 * steps, one list of parameters per step; show() starts with the first step, and each tap on the
 * mask (or a later show()) moves to the next one. After the last step the mask is removed and
 * onDismissListener runs.
 */
class HighlightImpl(private val root: ViewGroup) {

    constructor(activity: Activity) : this(activity.window.decorView as ViewGroup)

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    val highlightParameters: MutableList<List<HighlightParameter>> = mutableListOf()

    val maskContainer = MaskContainer(root.context)

    var onDismissListener: (() -> Unit)? = null

    /** When set, a tap on the mask closes the guide at once instead of moving to the next step. */
    var dismissOnTouchOutside = false

    var isShowing = false
        private set

    private var step = 0

    init {
        maskContainer.owner = this
    }

    /** Adds the mask to the root, still empty; show() does it too. */
    fun attach() {
        if (maskContainer.parent == null) {
            root.addView(maskContainer, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Shows the first step, or the next one when the guide is already showing. */
    fun show() {
        if (isShowing) step++ else step = 0
        if (step >= highlightParameters.size) {
            dismiss()
            return
        }
        attach()
        isShowing = true
        maskContainer.showStep(root, highlightParameters[step])
    }

    fun dismiss() {
        if (!isShowing && maskContainer.parent == null) return
        isShowing = false
        maskContainer.removeAllViews()
        (maskContainer.parent as? ViewGroup)?.removeView(maskContainer)
        onDismissListener?.invoke()
    }

    internal fun onMaskTapped() {
        if (dismissOnTouchOutside) dismiss() else show()
    }

    /**
     * The mask: its colour (setBackgroundColor, dim by default) covers the root except the
     * highlighted views while highlighting is enabled, and everywhere when it is not.
     */
    @SuppressLint("ViewConstructor")
    class MaskContainer(context: Context) : FrameLayout(context) {
        internal var owner: HighlightImpl? = null
        private var maskColor = Color.argb(0x99, 0, 0, 0)
        private var enableHighlight = true
        private var interceptBackPressed = false
        private val holes = ArrayList<RectF>()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        init {
            setWillNotDraw(false)
            isFocusableInTouchMode = true
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && interceptBackPressed) {
                    if (event.action == KeyEvent.ACTION_UP) owner?.dismiss()
                    true
                } else {
                    false
                }
            }
        }

        fun setEnableHighlight(enable: Boolean) {
            enableHighlight = enable
            invalidate()
        }

        fun setInterceptBackPressed(intercept: Boolean) {
            interceptBackPressed = intercept
        }

        override fun setBackgroundColor(color: Int) {
            maskColor = color
            invalidate()
        }

        internal fun showStep(root: ViewGroup, parameters: List<HighlightParameter>) {
            removeAllViews()
            holes.clear()
            val rootLocation = IntArray(2)
            root.getLocationInWindow(rootLocation)
            for (parameter in parameters) {
                val anchor = parameter.highlightView ?: continue
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                val rect = RectF(
                    (location[0] - rootLocation[0]).toFloat(), (location[1] - rootLocation[1]).toFloat(),
                    (location[0] - rootLocation[0] + anchor.width).toFloat(),
                    (location[1] - rootLocation[1] + anchor.height).toFloat()
                )
                holes.add(rect)
                val tip = parameter.tipsView ?: continue
                (tip.parent as? ViewGroup)?.removeView(tip)
                tip.measure(
                    MeasureSpec.makeMeasureSpec(root.width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(root.height, MeasureSpec.AT_MOST)
                )
                var x = rect.left
                var y = rect.bottom
                for (constraint in parameter.constraints) {
                    when (constraint) {
                        Constraints.StartToStartOfHighlight -> x = rect.left
                        Constraints.StartToEndOfHighlight -> x = rect.right
                        Constraints.EndToEndOfHighlight -> x = rect.right - tip.measuredWidth
                        Constraints.EndToStartOfHighlight -> x = rect.left - tip.measuredWidth
                        Constraints.TopToTopOfHighlight -> y = rect.top
                        Constraints.TopToBottomOfHighlight -> y = rect.bottom
                        Constraints.BottomToBottomOfHighlight -> y = rect.bottom - tip.measuredHeight
                        Constraints.BottomToTopOfHighlight -> y = rect.top - tip.measuredHeight
                        else -> {}
                    }
                }
                val offset = parameter.marginOffset
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.START)
                params.leftMargin = (x + offset.start - offset.end).toInt()
                params.topMargin = (y + offset.top - offset.bottom).toInt()
                addView(tip, params)
            }
            requestFocus()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (enableHighlight) {
                for (hole in holes) path.addRect(hole, Path.Direction.CW)
            }
            paint.color = maskColor
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) owner?.onMaskTapped()
            return true
        }
    }

    companion object {
        /** A click on the guide: the same as a tap on its mask (the next step, or dismissal). */
        @JvmStatic
        fun handleClick(highlight: HighlightImpl) = highlight.onMaskTapped()
    }
}
