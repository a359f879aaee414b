/*
 * Keeps the page indicator in step with the ViewPager. On each page selection it marks the
 * selected dot and resets all others, assuming child index matches page index.
 */
package app.preview

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.framework.common.ui.feedback.preview.PreviewActivity

class PreviewPageListener(private val activity: PreviewActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // ignore
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ignore
    }

    override fun onPageSelected(position: Int) {
        // 设置图片
        val count = activity.mIndicatorContainer.childCount
        // With no indicator children there is nothing to update.
        if (count == 0) return

        for (i in 0 until count) {
            // For example, with three dots and position 1, dot 1 gets mSelected and dots 0 and 2
            // get mDefault.
            val imageView: ImageView = activity.mIndicatorContainer.getChildAt(i) as ImageView
            imageView.setImageDrawable(if (i == position) activity.mSelected else activity.mDefault)
        }
    }
}
