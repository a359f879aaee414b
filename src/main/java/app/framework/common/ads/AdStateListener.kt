package app.framework.common.ads

import app.model.AdConfig

/**
 * Receives ad updates from the ad layer; all callbacks except onAdConfigsChanged are keyed by page
 * name.
 */
interface AdStateListener {
    /**
     * Triggered when the show count of [page] changes.
     */
    fun onShowNumChanged(page: String, showNum: Int)

    /**
     * Trigger when ad loading state changes.
     */
    fun onLoadingStateChanged(page: String, state: LoadingState)

    /**
     * Triggered when the ad of [page] could not be displayed.
     */
    fun onPageDismissed(page: String)

    /**
     * Triggered with the ad configs by page.
     */
    fun onAdConfigsChanged(configs: Map<String, AdConfig>)
}
