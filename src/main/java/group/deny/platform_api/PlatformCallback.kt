package group.deny.platform_api

/**
 * 平台交互
 */
interface PlatformCallback {

    /**
     * Every member is abstract, so an implementer must define all of them, even as empty bodies.
     */
    fun onUrlOpened(url: String)

    /**
     * Takes a name, unlike onPlayPause, onPlayResume and onPlayComplete.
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
    fun onLoginStart()
    /**
     * Reports the outcome only as a flag; onLoginFailed is the member that carries a message.
     */
    fun onLoginResult(success: Boolean)
    fun onLoginFailed(msg: String)

    fun onShareStart()
    fun onShareSuccess()
    fun onShareFailed()

    /** Book detail clicks, reported as plain events. */
    fun detailReportClick(position: String) = onEvent("detail_report_click")
    fun commentNewClick() = onEvent("comment_new")
    fun sendGiftClick(position: String) = onEvent("send_gift_click")
    fun unlockBulk(count: Int) = onValueEvent(count.toLong(), "unlock_bulk")
    fun viewPay(position: String) = onEvent("view_pay")

    fun onErrorCode(errCode: Int)
    fun onTimeout()

    fun onSearch(keyword: String)
    fun onPageViewed(page: String)
    fun onEvent(name: String)
    fun onDeepLinkOpened(link: String)
    fun onPushEnabled(enabled: Boolean)
    /**
     * The value comes before the name; since they are Long and String, swapped arguments do not
     * compile.
     */
    fun onValueEvent(value: Long, name: String)

    fun onAppLaunch()
    fun onAppForeground()
    fun onAppBackground()
    fun onSplashShown()
    fun onHomeShown()

    fun onRegister()
    fun onLogout()
    fun onBindAccount()
    fun onProfileUpdated()

    fun onSubscribeStart()
    fun onSubscribeSuccess()
    fun onSubscribeCancel()

    fun onRestoreStart()
    fun onRestoreSuccess()
    fun onRestoreFailed()

    fun onAdRequest()
    fun onAdShown()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdRewarded()
    fun onAdFailed()

    fun onPlayPause()
    fun onPlayResume()
    fun onPlayComplete()

    fun onDownloadStart()
    fun onDownloadSuccess()
    fun onDownloadFailed()

    fun onCheckIn()
    fun onTaskCompleted()
    fun onRewardClaimed()
    fun onInviteSent()

    fun onRatingShown()
    fun onRatingSubmitted()
    fun onFeedbackSent()

    fun onPushOpened()
    fun onSettingsChanged()
    fun onCacheCleared()
    fun onNetworkLost()
    fun onNetworkRestored()
    fun onTutorialComplete()
    fun onUpdateAvailable()
}
