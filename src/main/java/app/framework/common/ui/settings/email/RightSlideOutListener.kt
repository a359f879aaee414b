/*
 * When a rightward slide-out ends, hides the view and restores translation 0 and alpha 1, so a
 * later slide-in starts from default values, then clears the fragment's exitToRightAnimator. A
 * cancel only clears that field.
 */
package app.framework.common.ui.settings.email

import android.animation.Animator
import android.view.View

class RightSlideOutListener(
    private val view: View,
    private val fragment: EmailBaseFragment<*>,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
        view.alpha = 1f
        fragment.exitToRightAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.exitToRightAnimator = null
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
