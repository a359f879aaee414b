/*
 * When a leftward slide-out ends, hides the view and restores translation 0 and alpha 1, so a
 * later slide-in starts from default values, then clears the fragment's exitToLeftAnimator. A
 * cancel only clears that field.
 */
package app.framework.common.ui.settings.email

import android.animation.Animator
import android.view.View

class LeftSlideOutListener(
    private val view: View,
    private val fragment: EmailBaseFragment<*>,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
        view.alpha = 1f
        fragment.exitToLeftAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.exitToLeftAnimator = null
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
