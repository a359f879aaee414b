/*
 * Restyles the discover screen's top bar whenever the app bar's collapse state changes. It swaps
 * both bar backgrounds and installs a new navigator adapter with different tab colours. The
 * fragment's collapsed flag is checked before each swap, so the adapter is rebuilt only when the
 * styling really has to change.
 */
package app.framework.common.ui.discover

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.framework.common.ui.comment.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.idealfic.app.R

class DiscoverAppBarListener(private val fragment: DiscoverFragment) : AppBarStateChangeListener() {

    /**
     * The COLLAPSED state gets the top_panel_background on both views and dark or accent tab
     * colours. Every other state gets bg_home_top with white tabs and a white indicator.
     */
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        if (state == AppBarStateChangeListener.State.COLLAPSED) {
            fragment.mBinding.rootCompat.setBackgroundResource(R.drawable.top_panel_background)
            fragment.mBinding.topPanel.setBackgroundResource(R.drawable.top_panel_background)
            // The flag starts as true, so the first COLLAPSED state installs the dark adapter and
            // sets it to false. Each later expand then reverses that.
            // DiscoverNavigatorAdapter.getTitleView also sets the flag to true each time it builds
            // titles.
            if (fragment.collapsed) {
                fragment.commonNavigator.adapter = DiscoverNavigatorAdapter(fragment, Color.parseColor("#333333"), ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
                fragment.collapsed = false
            }
        } else {
            fragment.mBinding.rootCompat.setBackgroundResource(R.drawable.bg_home_top)
            fragment.mBinding.topPanel.setBackgroundResource(R.drawable.bg_home_top)
            if (!fragment.collapsed) {
                val indicatorColor = Color.parseColor("#FFFFFF")
                fragment.commonNavigator.adapter = DiscoverNavigatorAdapter(fragment, indicatorColor, indicatorColor)
                fragment.collapsed = true
            }
        }
    }
}
