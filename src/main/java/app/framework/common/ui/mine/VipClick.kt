/*
 * A no-argument callback that opens the exchange screen and reports a VIP click to the Sensors
 * analytics API.
 */
package app.framework.common.ui.mine

import app.framework.common.ui.exchange.ExchangeActivity
import group.deny.app.analytics.AnalyticsTracker
import org.json.JSONObject

internal class VipClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireContext()) {
            ExchangeActivity.Launcher.start(this)

            // If sensorsDataApi is null, the safe call skips tracking, but the screen has already
            // been started.
            AnalyticsTracker.sensorsDataApi?.track(
                "mine_vip_click",
                JSONObject().apply {
                    // Uses the fragment's vipValid value as it stands at click time.
                    put("is_vip_valid", fragment.vipValid)
                }
            )
        }
    }
}
