/*
 * A view whose background is a spinner drawable. The drawable is tinted from the first LoadingView
 * attribute, falling back to the accent colour, and starts spinning on creation. It then stops and
 * restarts as the view's visibility changes.
 */
package app.framework.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.idealfic.app.R.styleable
import com.idealfic.app.R
import app.ui.loading.LoadingSpinnerDrawable

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val loadingDrawable: LoadingSpinnerDrawable

    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.LoadingView)
        val color =
            ta.getColor(0, ContextCompat.getColor(context, R.color.colorAccent))
        ta.recycle()
        loadingDrawable = LoadingSpinnerDrawable(ColorStateList.valueOf(color))
        background = loadingDrawable
        loadingDrawable.start()
    }

    /**
     * Called when this view or an ancestor changes visibility, with the changed view's new value,
     * so hiding a parent also stops the spinner.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // The running checks keep start and stop from being called again on a drawable already
            // in that state.
            if (!loadingDrawable.running) {
                loadingDrawable.start()
            }
        } else {
            if (loadingDrawable.running) {
                loadingDrawable.stop()
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
