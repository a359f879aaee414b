/*
 * Asks the fragment's view model to load share data, then tracks a share from the mine screen.
 */
package app.framework.common.ui.mine

import group.deny.app.analytics.Analytics

internal class ShareClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.mViewModel
        viewModel.loadShareInfo()

        Analytics.trackShare("mine")
    }
}
