/*
 * Accepts each PlatformCallback event (playback, payment, login, share, ads, lifecycle, session
 * and reward callbacks) and drops it, since every override here has an empty body; the
 * constructor's context is neither stored nor read, so nothing is set up when an instance is
 * created either.
 */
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

    override fun onLogout() {
    }

    override fun onRestoreStart() {
    }

    override fun onAdLoaded() {
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed() {
    }

    override fun onCreate() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onStop() {
    }

    override fun onStart() {
    }

    override fun onBack() {
    }

    override fun onRetry() {
    }

    override fun onExit() {
    }

    override fun onBackground() {
    }

    override fun onForeground() {
    }

    override fun onReady() {
    }

    override fun onSplashStart() {
    }

    override fun onSplashEnd() {
    }

    override fun onHomeShow() {
    }

    override fun onPageLoaded() {
    }

    override fun onPageError() {
    }

    override fun onDataReady() {
    }

    override fun onSessionStart() {
    }

    override fun onSessionEnd() {
    }

    override fun onNavigate() {
    }

    override fun onRefresh() {
    }

    override fun onOpen() {
    }

    override fun onClear() {
    }

    override fun onReset() {
    }

    override fun onSuspend() {
    }

    override fun onSync() {
    }

    override fun onFinish() {
    }

    override fun onInitStart() {
    }

    override fun onInitSuccess() {
    }

    override fun onInitFailed() {
    }

    override fun onShowToast(msg: String) {
    }

    override fun onCouponUsed(orderId: String) {
    }

    override fun onResume() {
    }

    override fun onMessage(id: String) {
    }

    override fun onClose() {
    }

    override fun onHomeHide() {
    }

    override fun onTokenChanged(source: String) {
    }

    override fun onRecommendClick() {
    }

    override fun onChannelListTagClick() {
    }

    override fun onNetworkChanged() {
    }

    override fun onRewardGranted(micros: Long, currencyCode: String) {
    }

    override fun onRewardClosed() {
    }

    override fun onSwitch(isAuto: Boolean) {
    }
}
