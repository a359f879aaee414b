package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.PlatformCallback

/**
 * Stand-in for the Huawei flavour's analytics (HMS Analytics Kit), which is not served here: it
 * receives every platform event and sends nothing.
 */
class HwAnalytics(context: Context) : PlatformCallback {

    override fun onUrlOpened(url: String) {
    }

    override fun onPlayStart(name: String) {
    }

    override fun onPlayEnd(name: String) {
    }

    override fun onPayStart() {
    }

    override fun onPaySuccess() {
    }

    override fun onPayFailed(msg: String) {
    }

    override fun onPayCancel() {
    }

    override fun onOrderCreated(orderId: String) {
    }

    override fun login() {
    }

    override fun onLoginStart() {
    }

    override fun onLoginResult(success: Boolean) {
    }

    override fun onLoginFailed(msg: String) {
    }

    override fun onShareStart() {
    }

    override fun onShareSuccess() {
    }

    override fun onShareFailed() {
    }

    override fun onErrorCode(errCode: Int) {
    }

    override fun onTimeout() {
    }

    override fun onSearch(keyword: String) {
    }

    override fun onPageViewed(page: String) {
    }

    override fun onEvent(name: String) {
    }

    override fun onDeepLinkOpened(link: String) {
    }

    override fun onPushEnabled(enabled: Boolean) {
    }

    override fun onValueEvent(value: Long, name: String) {
    }

    override fun onAppLaunch() {
    }

    override fun onAppForeground() {
    }

    override fun onAppBackground() {
    }

    override fun onSplashShown() {
    }

    override fun onHomeShown() {
    }

    override fun onRegister() {
    }

    override fun onLogout() {
    }

    override fun onBindAccount() {
    }

    override fun onProfileUpdated() {
    }

    override fun onSubscribeStart() {
    }

    override fun onSubscribeSuccess() {
    }

    override fun onSubscribeCancel() {
    }

    override fun onRestoreStart() {
    }

    override fun onRestoreSuccess() {
    }

    override fun onRestoreFailed() {
    }

    override fun onAdRequest() {
    }

    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdRewarded() {
    }

    override fun onAdFailed() {
    }

    override fun onPlayPause() {
    }

    override fun onPlayResume() {
    }

    override fun onPlayComplete() {
    }

    override fun onDownloadStart() {
    }

    override fun onDownloadSuccess() {
    }

    override fun onDownloadFailed() {
    }

    override fun onCheckIn() {
    }

    override fun onTaskCompleted() {
    }

    override fun onRewardClaimed() {
    }

    override fun onInviteSent() {
    }

    override fun onRatingShown() {
    }

    override fun onRatingSubmitted() {
    }

    override fun onFeedbackSent() {
    }

    override fun onPushOpened() {
    }

    override fun onSettingsChanged() {
    }

    override fun onCacheCleared() {
    }

    override fun onNetworkLost() {
    }

    override fun onNetworkRestored() {
    }

    override fun onTutorialComplete() {
    }

    override fun onUpdateAvailable() {
    }
}
