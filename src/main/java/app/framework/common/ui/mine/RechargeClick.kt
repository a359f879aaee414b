/*
 * A no-argument callback that opens the payment screen with source page "mine" and logs a view_pay
 * event whose position matches that source.
 */
package app.framework.common.ui.mine

import androidx.core.os.bundleOf
import app.framework.common.ui.payment.PayActivity
import group.deny.app.analytics.Analytics

internal class RechargeClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val intent =
            PayActivity.createIntent(fragment.requireContext(), sourcePage = "mine")
        // Started through the fragment itself, which must also be attached so the intent can be
        // built.
        fragment.startActivity(intent)

        Analytics.mFbLogger.logEvent("view_pay", bundleOf("position" to "mine"))
        Analytics.mAnalytics.onShowToast("mine")
    }
}
