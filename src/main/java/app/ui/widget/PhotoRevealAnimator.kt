/*
 * Shows an image inside a container with a bounce-in scale and fade, then fades it out and hides
 * the container. Both functions run the same 2500 ms sequence and differ only in how the image is
 * set. One uses a drawable resource; the other loads a URL with Glide, whose asynchronous load may
 * show the image after the animation has begun.
 */
package app.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.prediction.ViewFinder

object PhotoRevealAnimator {
    
    /**
     * 播放照片显现动画
     */
    @JvmStatic
    fun playRevealAnimation(
        unlockContainer: View,
        unlockImage: ImageView,
        photoResId: Int,
        fragment: Fragment
    ) {
        // 显示解锁容器
        unlockContainer.visibility = View.VISIBLE
        
        // 设置照片
        unlockImage.setImageResource(photoResId)
        
        // 创建缩放动画
        val scaleX = ObjectAnimator.ofFloat(unlockImage, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1.0f).apply {
            // The seven keyframes are spread evenly over the animation's progress: the image grows
            // from 0 to full size in the first sixth, dips to 0.75, recovers, dips to 0.85 and
            // settles at 1.
            duration = 2000
        }
        
        val scaleY = ObjectAnimator.ofFloat(unlockImage, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1.0f).apply {
            duration = 2000
        }
        
        val alphaOut = ObjectAnimator.ofFloat(unlockImage, "alpha", 1f, 0f).apply {
            duration = 500
        }
        
        // With ten keyframes, alpha reaches 1 after the first ninth of the progress and holds
        // there while the scale bounces.
        val alphaIn =
            ObjectAnimator.ofFloat(unlockImage, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
                .apply {
                    duration = 2000
                }
        
        // 组合动画
        val animatorSet = AnimatorSet().apply {
            // Scale and fade-in run together for 2000 ms, then the 500 ms fade-out follows, 2500
            // ms in all, leaving the image at alpha 0.
            play(scaleX).with(scaleY).with(alphaIn).before(alphaOut)
        }
        
        animatorSet.start()
        
        // 动画完成后隐藏容器
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The container is hidden only if the fragment is still visible when the set ends;
                // otherwise it stays VISIBLE.
                if (fragment.isVisible) {
                    unlockContainer.visibility = View.GONE
                }
            }
        })
    }
    
    /**
     * 播放照片显现动画（使用 URL 字符串）
     */
    @JvmStatic
    fun playRevealAnimationWithUrl(
        unlockContainer: View,
        unlockImage: ImageView,
        photoUrl: String,
        fragment: Fragment
    ) {
        // 显示解锁容器
        unlockContainer.visibility = View.VISIBLE
        
        // 加载图片 URL
        com.bumptech.glide.Glide.with(unlockImage)
            .load(photoUrl)
            .into(unlockImage)
        
        // 创建缩放动画
        val scaleX = ObjectAnimator.ofFloat(unlockImage, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1.0f).apply {
            duration = 2000
        }
        
        val scaleY = ObjectAnimator.ofFloat(unlockImage, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1.0f).apply {
            duration = 2000
        }
        
        val alphaOut = ObjectAnimator.ofFloat(unlockImage, "alpha", 1f, 0f).apply {
            duration = 500
        }
        
        val alphaIn =
            ObjectAnimator.ofFloat(unlockImage, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
                .apply {
                    duration = 2000
                }
        
        // 组合动画
        val animatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY).with(alphaIn).before(alphaOut)
        }
        
        animatorSet.start()
        
        // 动画完成后隐藏容器
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (fragment.isVisible) {
                    unlockContainer.visibility = View.GONE
                }
            }
        })
    }
}
