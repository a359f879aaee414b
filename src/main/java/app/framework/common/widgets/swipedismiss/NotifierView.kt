/*
 * Builds a card-style banner with an icon, a message and a button, inflated from a layout, that
 * starts hidden above its own top edge and slides down. On attach it posts DetailDelayedAction,
 * and onSlideInStart and onSlideInEnd mark the start and end of the slide. When the slide ends, a
 * delay above zero schedules animateOut. animateOut slides the view up and then removes it from
 * its parent. A tap on the view, or hideNow, ends it early.
 */
package app.framework.common.widgets.swipedismiss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import app.framework.common.ui.bookdetail.epoxy_models.DetailDelayedAction
import com.idealfic.app.R
import app.ui.binding.NotifierViewBinding
import util.DensityUtil
import util.StatusBarHelper

class NotifierView(context: Context) : FrameLayout(context, null, 0),
    View.OnClickListener {

    /**
     * In milliseconds; zero or less means the banner stays until it is tapped or hidden.
     */
    internal var autoHideDelay = 0L
    internal var binding: NotifierViewBinding

    /**
     * Holds the value of StatusBarHelper.getStatusBarHeight(), read once when the view is built.
     */
    val displayId: Int

    init {
        id = R.id.notifier_container
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            val margin = DensityUtil.dpToPx(8)
            setMargins(margin, margin, margin, margin)
        }
        binding = NotifierViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.notifier_view_layout, null, false))
        addView(binding.root)
        // The largest Z translation draws this view above the siblings in its parent.
        ViewCompat.setTranslationZ(this, Int.MAX_VALUE.toFloat())
        ViewCompat.setElevation(this, DensityUtil.dpToPxFloat(6f))
        clipToPadding = false
        clipChildren = false
        val padding = DensityUtil.dpToPx(4)
        setPadding(padding, padding, padding, padding)
        setOnClickListener(this)
        displayId = StatusBarHelper.getStatusBarHeight()
    }

    fun setMargin(margin: Int) {
        // Replaces the whole layout params, so the width and height reset to match-parent by
        // wrap-content with equal margins on all sides.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
    }

    private val autoHide = Runnable { animateOut() }

    /** Start of the slide in (see onAttachedToWindow): the view shows. */
    fun onSlideInStart() {
        visibility = VISIBLE
    }

    /** End of the slide in: after [autoHideDelay] ms the view slides out; zero keeps it shown. */
    fun onSlideInEnd() {
        if (autoHideDelay > 0) {
            postDelayed(autoHide, autoHideDelay)
        }
    }

    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    fun setAutoHide(auto: Long) {
        autoHideDelay = auto
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        binding.notifierViewIcon.setImageResource(drawableRes)
    }

    fun setMessage(message: CharSequence) {
        binding.notifierViewMessage.text = message
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        binding.notifierViewButton.setOnClickListener(listener)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(DetailDelayedAction(this, 1))
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running slide so its end action does not run after the view has left the window.
        animate().cancel()
    }

    fun animateOut() {
        this.animate()
            .translationY(-height.toFloat())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(0L)
            .withStartAction { removeCallbacks(autoHide) }
            .withEndAction { removeFromParent() }
            .start()
    }

    override fun onClick(v: View) {
        // Cancelling first lets the slide-out start from wherever the current animation left the
        // view.
        animate().cancel()
        animateOut()
    }

    fun hideNow() {
        animate().cancel()
        visibility = GONE
        // Removal is posted so it runs after the current event or traversal has finished, not
        // during it.
        post { removeFromParent() }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass moves the view up by its own measured height, the start position for
        // the slide-in.
        translationY = -measuredHeight.toFloat()
    }
}
