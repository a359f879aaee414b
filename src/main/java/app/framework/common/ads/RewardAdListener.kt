package app.framework.common.ads

/**
 * Sealed, so implementations such as PageRewardCallback must sit in this package and module.
 */
sealed interface RewardAdListener {
    /**
     * Reward ad dismissed
     */
    fun onHidden()

    /**
     * Reward ad onDisplayFailed
     */
    fun onDisplayFailed()

    /**
     * User earned reward
     */
    fun onRewarded()
}
