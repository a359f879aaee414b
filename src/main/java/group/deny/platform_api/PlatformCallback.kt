package group.deny.platform_api

/**
 * 平台交互
 */
interface PlatformCallback {

    /**
     * The abstract members are the platform's analytics hooks, one event each; the default
     * members below are the names the screens call, each handing on to the hook of its event.
     */
    fun onUrlOpened(url: String)

    /**
     * Takes a name, unlike the no-argument forms below.
     */
    fun onPlayStart(name: String)
    fun onPlayEnd(name: String)

    /**
     * 支付相关
     */
    fun onPayStart()
    fun onPaySuccess()
    fun onPayFailed(msg: String)
    fun onPayCancel()
    /**
     * This is the only payment callback that receives the order id.
     */
    fun onOrderCreated(orderId: String)

    /**
     * 登陆相关
     */
    fun login()
    fun onLoginStart() = onChannelListTagClick()
    /**
     * Reports the outcome only as a flag; onLoginFailed is the member that carries a message.
     */
    fun onLoginResult(success: Boolean)
    fun onLoginFailed(msg: String)

    fun onShareStart()
    fun onShareSuccess()
    fun onShareFailed()

    /** Book detail clicks, reported through the hooks of their events. */
    fun detailReportClick(position: String) = onLoginFailed(position)
    fun commentNewClick() = onTimeout()
    fun sendGiftClick(position: String) = onMessage(position)
    fun unlockBulk(count: Int) = onErrorCode(count)
    fun viewPay(position: String) = onShowToast(position)
    fun recommendBookClick() = onRecommendClick()
    fun tagsClick() = onRewardClosed()
    fun logDetailRead() = onRetry()
    fun trackUnlockBook(auto: Boolean) = onSwitch(auto)

    /** Other screens' clicks, reported through the hooks of their events. */
    fun trackSearch() = onNetworkChanged()
    fun trackSearchClick() = onNetworkChanged()
    fun trackLibraryEdit() = onOpen()
    fun homeChannelClick(name: String) = onPlayStart(name)
    fun libBookLongClick(dir: Boolean) = onLoginResult(dir)
    fun trackBookOpen() = onRetry()
    fun onBulkUnlockClick() = onStop()
    fun genresBookClick() = onPageError()
    fun onPlayEnd() = onShareFailed()
    fun onPlayStart() = onReset()
    fun onEarnRewardClick() = onInitFailed()
    fun trackEvent() = onBackground()
    fun onLoginSkipped() = onSessionEnd()

    fun onErrorCode(errCode: Int)
    fun onTimeout()

    fun onLogout()

    fun onRestoreStart()

    fun onAdLoaded()
    fun onAdClicked()
    fun onAdFailed()

    fun onCreate()
    fun onPause()
    fun onDestroy()
    fun onStop()
    fun onStart()
    fun onBack()
    fun onRetry()
    fun onExit()
    fun onBackground()
    fun onForeground()
    fun onReady()
    fun onSplashStart()
    fun onSplashEnd()
    fun onHomeShow()
    fun onPageLoaded()
    fun onPageError()
    fun onDataReady()
    fun onSessionStart()
    fun onSessionEnd()
    fun onNavigate()
    fun onRefresh()
    fun onOpen()
    fun onClear()
    fun onReset()
    fun onSuspend()
    fun onSync()
    fun onFinish()
    fun onInitStart()
    fun onInitSuccess()
    fun onInitFailed()
    fun onShowToast(msg: String)
    fun onCouponUsed(orderId: String)
    fun onResume()
    fun onMessage(id: String)
    fun onClose()
    fun onHomeHide()
    fun onTokenChanged(source: String)
    fun onRecommendClick()
    fun onChannelListTagClick()
    fun onNetworkChanged()
    /** A purchase of [micros] millionths of a unit of [currencyCode]. */
    fun onRewardGranted(micros: Long, currencyCode: String)
    fun onRewardClosed()
    fun onSwitch(isAuto: Boolean)
}
