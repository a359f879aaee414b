/*
 * A no-argument callback that opens the notification screen and then records the click with both
 * analytics helpers.
 */
package app.framework.common.ui.mine

import app.framework.common.ui.message.NotificationActivity
import group.deny.app.analytics.Analytics

internal class MessageClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireContext()) {
            // The 2 is passed unchanged to launch, which decides its meaning.
            NotificationActivity.launch(this, 2)
            Analytics.mFbLogger.logEvent("mine_notification_click", null)
            Analytics.mAnalytics.onPlayStart()
        }
    }
}
