/*
 * Places children in rows that wrap at the available width, and counts margins into each child's
 * footprint. onMeasure and onLayout apply the same wrapping rule to visible children, so the rows
 * that are measured are the rows that are laid out. Gone children take no space. Click handling is
 * attached to existing children when the listener is set and to any child added later, and it
 * reports the child's index at click time.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right, starting a new row when the next child would not fit
 * in the width. Each row is as tall as its tallest child.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Told which child (a tag) was clicked, with its index among the children. */
    fun interface OnTagClickListener {
        fun onTagClick(parent: View?, view: View?, position: Int)
    }

    /** Once set, a click on any child, present or added later, goes to this listener. */
    var itemClickListener: OnTagClickListener? = null
        set(value) {
            field = value
            // Each child's own click listener is replaced here, even when the value is null. In
            // that case the installed lambda does nothing.
            for (i in 0 until childCount) listenTo(getChildAt(i))
        }

    /** The same, for a listener that only needs the clicked child. */
    fun setItemClickListener(listener: (View) -> Unit) {
        itemClickListener = OnTagClickListener { _, view, _ -> if (view != null) listener(view) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Children added before any listener is set are picked up later by the setter.
        if (itemClickListener != null) listenTo(child)
    }

    private fun listenTo(child: View) {
        // The index is looked up when the click happens, so it stays correct after children are
        // added or removed in front of this one.
        child.setOnClickListener { itemClickListener?.onTagClick(this, it, indexOfChild(it)) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width nothing wraps, and all visible children share one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Both used sizes are 0, so each child may take the full width and height minus
            // padding and its margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The rowWidth > 0 test lets a child wider than maxWidth start a row of its own
            // instead of leaving an empty row before it. For example, with maxWidth 300 and widths
            // 120, 120 and 100: the third child makes 340, so it wraps, giving rows of 240 and 100
            // and a usedWidth of 240.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = maxOf(usedWidth, rowWidth)
                usedHeight += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row has not been closed inside the loop, so it is added here.
        usedWidth = maxOf(usedWidth, rowWidth) + paddingLeft + paddingRight
        usedHeight += rowHeight + paddingTop + paddingBottom
        // resolveSize uses an EXACTLY size as given, caps the content size at an AT_MOST size, and
        // otherwise keeps the content size.
        setMeasuredDimension(
            resolveSize(usedWidth, widthMeasureSpec),
            resolveSize(usedHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This matches the test in onMeasure, because x includes paddingLeft and right
            // subtracts paddingRight. The same children therefore break at the same places.
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Only MarginLayoutParams are accepted, because onMeasure and onLayout cast every child's
     * params to that type.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
