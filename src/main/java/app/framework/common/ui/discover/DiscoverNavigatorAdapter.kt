/*
 * Builds the tab titles and the line indicator for the discover navigator from the fragment's
 * pager channels. The colours are fixed at construction, so DiscoverAppBarListener recolours the
 * tabs by installing a new instance.
 */
package app.framework.common.ui.discover

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.framework.common.ui.bookdetail.MultiActionClickListener
import app.framework.common.widgets.TextSizeTransitionPageTitleView
import util.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.ToastUtils

class DiscoverNavigatorAdapter(
    private val fragment: DiscoverFragment,
    private val normalColor: Int,
    private val indicatorColor: Int
) : NavigatorAdapter() {
    /**
     * The tab count and the tab titles both come from featureAdapter.channels, so tabs match pages
     * only while that list is the same one the pager uses.
     */
    override fun getCount(): Int = fragment.featureAdapter.channels.size

    /**
     * Every dimension is given in dp and converted to pixels; the negative yOffset of -4 dp shifts
     * the line from its default position.
     */
    override fun getIndicator(context: Context): PagerIndicator = LinePagerIndicator(context).apply {
        mode = 2
        lineHeight = DensityUtil.dpToPx(8f)
        lineWidth = DensityUtil.dpToPx(32f)
        roundRadius = DensityUtil.dpToPx(2f)
        yOffset = DensityUtil.dpToPx(-4f)
        startInterpolator = AccelerateInterpolator()
        endInterpolator = DecelerateInterpolator(2.0f)
        setColors(indicatorColor)
    }

    override fun getTitleView(context: Context, i: Int): PagerTitleView {
        // Each time a title is built, this resets the flag that DiscoverAppBarListener checks, so
        // the next COLLAPSED state installs the dark adapter again.
        fragment.collapsed = true
        return TextSizeTransitionPageTitleView(context).apply {
            text = fragment.featureAdapter.channels[i].name
            normalColor = this@DiscoverNavigatorAdapter.normalColor
            // The normal and selected colours are the same, so the selected tab stands out only by
            // its text growing from 16 to 18 and by the indicator line.
            selectedColor = this@DiscoverNavigatorAdapter.normalColor
            normalTextSize = 16f
            selectedTextSize = 18f
            setTextSize(16f)
            paint.isFakeBoldText = true
            setPadding(ToastUtils.dpToPx(12), 0, ToastUtils.dpToPx(12), 0)
            setOnClickListener(MultiActionClickListener(fragment, i, 1))
        }
    }
}
