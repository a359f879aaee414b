package app.framework.common.ui.settings

import group.deny.app.util.MarketUtils
import kotlin.jvm.functions.Function0 as ActionListener
import app.model.AppVersion

/**
 * Action that starts an update for version.
 */
class ForcedUpdateAction(
    private val fragment: SettingsFragment,
    private val version: AppVersion
) : ActionListener<Unit> {
    override fun invoke() {
        performUpdate()
    }

    private fun performUpdate() {
        // The store channel is fixed to "google" in this build
        if ("google" == "google") {
            // version.forcedUpdate selects the in-app update flow handed to the fragment's update
            // lifecycle.
            fragment.inAppUpdateLifecycle.checkForUpdate(version.forcedUpdate)
        } else if ("google" == "huawei") {
            // Opens the store listing for this package instead of using the in-app flow.
            MarketUtils.openMarket(
                fragment.requireContext(),
                fragment.activity?.packageName,
                "com.huawei.appmarket"
            )
        }
    }
}
