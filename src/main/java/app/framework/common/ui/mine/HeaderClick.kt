/*
 * A no-argument callback that opens ProfileActivity from the mine fragment's context, then logs a
 * profile click and notifies the analytics helper.
 */
package app.framework.common.ui.mine

import android.content.Intent
import app.framework.common.ui.profile.ProfileActivity
import group.deny.app.analytics.Analytics

internal class HeaderClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireContext()) {
            startActivity(Intent(this, ProfileActivity::class.java))
            // The event carries no parameters.
            Analytics.mFbLogger.logEvent("mine_profile_click", null)
            Analytics.mAnalytics.onPlayEnd()
        }
    }
}
