/*
 * Slides a view horizontally into or out of the screen and cancels any slide still running when
 * the view is destroyed. Each slide builds a 400 ms ObjectAnimator on translationX and alpha,
 * starts it, and stores it in the field for its direction. The animator's listener sets that field
 * back to null on end or cancel. Slide-outs use LeftSlideOutListener or RightSlideOutListener,
 * which also hide and reset the view. onDestroyView cancels whichever of the four stored animators
 * is still running.
 */
package app.framework.common.ui.settings.email

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.framework.common.BaseFragment

abstract class EmailBaseFragment<VB : androidx.viewbinding.ViewBinding> : BaseFragment<VB>() {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Each field holds the animator of the most recent slide started in that direction, or null
     * once a listener has cleared it; onDestroyView reads all four.
     */
    var enterFromRightAnimator: ObjectAnimator? = null
    var enterFromLeftAnimator: ObjectAnimator? = null

    var exitToRightAnimator: ObjectAnimator? = null
    var exitToLeftAnimator: ObjectAnimator? = null

    /**
     * Measured in pixels once per fragment instance, on first use; requireContext throws if the
     * fragment is not attached at that moment. On a 1080-pixel-wide screen, a slide-in starts at
     * -1080 or 1080 and ends at 0.
     */
    val screenWidth: Float by lazy {
        val resources = requireContext().resources
        resources.displayMetrics.widthPixels.toFloat()
    }


    fun slideInFromLeft(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -screenWidth, ZERO_VALUE.toFloat()),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f)
        )
        animator.duration = 400
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                enterFromLeftAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                enterFromLeftAnimator = null
            }

            // Moving the view off-screen before making it visible keeps it from appearing at its
            // resting position for a frame.
            override fun onAnimationStart(animation: Animator) {
                view.translationX = -screenWidth
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
        enterFromLeftAnimator = animator
    }


    fun slideInFromRight(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, screenWidth, ZERO_VALUE.toFloat()),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
        )
        animator.duration = 400
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                enterFromRightAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                enterFromRightAnimator = null
            }

            override fun onAnimationStart(animation: Animator) {
                view.translationX = screenWidth
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
        enterFromRightAnimator = animator
    }


    /**
     * Fades to 0.2 while leaving, where slideOutToRight fades only to 0.4; the listener sets alpha
     * back to 1 after hiding the view.
     */
    fun slideOutToLeft(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, ZERO_VALUE.toFloat(), -screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.2f)
        )
        animator.duration = 400

        animator.addListener(LeftSlideOutListener(view, this))
        animator.start()
        exitToLeftAnimator = animator
    }


    fun slideOutToRight(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, ZERO_VALUE.toFloat(), screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f)
        )
        animator.duration = 400
        animator.addListener(RightSlideOutListener(view, this))
        animator.start()
        exitToRightAnimator = animator
    }


    /**
     * Animator.cancel() calls onAnimationCancel and then onAnimationEnd. A cancelled slide-out
     * therefore still hides and resets its view, and every listener clears its own field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val enterFromLeft = enterFromLeftAnimator
        if (enterFromLeft != null && enterFromLeft.isRunning) {
            enterFromLeft.cancel()
        }
        val enterFromRight = enterFromRightAnimator
        if (enterFromRight != null && enterFromRight.isRunning) {
            enterFromRight.cancel()
        }
        val exitToRight = exitToRightAnimator
        if (exitToRight != null && exitToRight.isRunning) {
            exitToRight.cancel()
        }
        val exitToLeft = exitToLeftAnimator
        if (exitToLeft != null && exitToLeft.isRunning) {
            exitToLeft.cancel()
        }
    }
}
