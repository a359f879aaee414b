/*
 * Forwards PlatformCallback notifications to Firebase Analytics: each override logs exactly one
 * event through the single analytics instance built in the constructor. Most events carry no
 * parameters; the rest carry a one-entry bundle built from the callback's argument or from a fixed
 * literal, and onRewardGranted builds a value and currency bundle from an amount in micros.
 * Several callbacks log the same event name, so in the event data they can only be told apart by
 * their parameters, if at all. Nothing else is stored between calls, so the overrides may run in
 * any order.
 */
package app.push

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.prediction.ViewFinder
import group.deny.platform_api.PlatformCallback
import java.math.BigDecimal
import java.math.RoundingMode

class FirebaseAnalyticsTracker(context: Context) : PlatformCallback {

    /**
     * Resolved from the application context, so the tracker keeps no reference to the context
     * passed in; every override below logs through this one instance.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    override fun onAdLoaded() {
        analytics.logEvent("lib_dia_menu_move_out", null)
    }

    override fun onAdFailed() {
        analytics.logEvent("detail_writer_book_click", null)
    }

    override fun onAdClicked() {
        analytics.logEvent("home_recommend_more", null)
    }

    override fun onCreate() {
        analytics.logEvent("lib_drag_sort", null)
    }

    override fun onPause() {
        analytics.logEvent("channel_recommend_more", null)
    }

    override fun onDestroy() {
        analytics.logEvent("detail_topfuns_click", null)
    }

    override fun onStop() {
        analytics.logEvent("unlock_bulk_click", null)
    }

    override fun onStart() {
        analytics.logEvent("detail_writer_click", null)
    }

    override fun onBack() {
        analytics.logEvent("lib_dia_menu_catalog", null)
    }

    override fun onRetry() {
        analytics.logEvent("detail_read", null)
    }

    override fun onExit() {
        analytics.logEvent("lib_delete_book", null)
    }

    override fun onBackground() {
        analytics.logEvent("tag_book_click", null)
    }

    override fun onForeground() {
        analytics.logEvent("detail_comment_more", null)
    }

    override fun onReady() {
        analytics.logEvent("home_guess_click", null)
    }

    override fun onSplashStart() {
        analytics.logEvent("profile_update_avatar", null)
    }

    override fun onSplashEnd() {
        // Logs add_to_wishlist, as do onSuspend, onPayCancel and onClose; all but onClose send no
        // parameters, so those three cannot be told apart in the event data.
        analytics.logEvent("add_to_wishlist", null)
    }

    override fun onHomeShow() {
        analytics.logEvent("settings_click", null)
    }

    override fun onPageLoaded() {
        analytics.logEvent("reading_pref_click", null)
    }

    override fun onPageError() {
        analytics.logEvent("genres_book_click", null)
    }

    override fun onDataReady() {
        analytics.logEvent("lib_dia_menu_detail", null)
    }

    override fun onSessionStart() {
        // Shares the search event with onNetworkChanged, which adds position=featured; this call
        // sends no parameters.
        analytics.logEvent("search", null)
    }

    override fun onSessionEnd() {
        analytics.logEvent("mine_login_skip", null)
    }

    override fun onNavigate() {
        analytics.logEvent("lib_dia_menu_read", null)
    }

    override fun onRefresh() {
        analytics.logEvent("level_up", null)
    }

    override fun onOpen() {
        analytics.logEvent("lib_edit_click", null)
    }

    override fun onClear() {
        analytics.logEvent("genres_click", null)
    }

    override fun onReset() {
        analytics.logEvent("mine_notification_click", null)
    }

    override fun onSuspend() {
        analytics.logEvent("add_to_wishlist", null)
    }

    override fun onSync() {
        analytics.logEvent("lib_dia_menu_delete", null)
    }

    override fun onFinish() {
        analytics.logEvent("home_guess_tag_click", null)
    }

    override fun login() {
        analytics.logEvent("login", null)
    }

    override fun onLoginResult(vip: Boolean) {
        // The Boolean goes into the bundle under dir exactly as passed.
        analytics.logEvent("lib_book_long_click", androidx.core.os.bundleOf("dir" to vip))
    }

    override fun onLoginFailed(reason: String) {
        // The failure reason string is sent unchanged as position.
        analytics.logEvent("detail_report_click", androidx.core.os.bundleOf("position" to reason))
    }

    override fun onPayStart() {
        analytics.logEvent("help_center_click", null)
    }

    override fun onPayCancel() {
        analytics.logEvent("add_to_wishlist", null)
    }

    override fun onPaySuccess() {
        analytics.logEvent("mine_rating_click", null)
    }

    override fun onPayFailed(reason: String) {
        analytics.logEvent("add_to_cart", androidx.core.os.bundleOf("type" to reason))
    }

    override fun onOrderCreated(orderId: String) {
        // Shares recommend_book_click with onRecommendClick; here position holds the order id,
        // there the fixed value detail.
        analytics.logEvent("recommend_book_click", androidx.core.os.bundleOf("position" to orderId))
    }

    override fun onRestoreStart() {
        analytics.logEvent("lib_history_click", null)
    }

    override fun onErrorCode(errorCode: Int) {
        // The raw code is stored as an Int under count, so an errorCode of 404 gives count=404.
        analytics.logEvent("unlock_bulk", androidx.core.os.bundleOf("count" to errorCode))
    }

    override fun onInitStart() {
        analytics.logEvent("home_ranking_more", null)
    }

    override fun onInitSuccess() {
        analytics.logEvent("lib_update_collection_name", null)
    }

    override fun onInitFailed() {
        // The position value is a fixed literal, so no failure detail reaches the event.
        analytics.logEvent("earn_reward_click", androidx.core.os.bundleOf("position" to " menu"))
    }

    override fun onShareStart() {
        analytics.logEvent("channel_list_click", null)
    }

    override fun onShareSuccess() {
        analytics.logEvent("detail_catalog_click", null)
    }

    override fun onShareFailed() {
        analytics.logEvent("mine_profile_click", null)
    }

    override fun onPlayStart(type: String) {
        analytics.logEvent("home_channel_click", androidx.core.os.bundleOf("name" to type))
    }

    override fun onPlayEnd(code: String) {
        // An empty code logs share with no parameters at all; any other code, for example abc,
        // logs it with position=abc.
        analytics.logEvent("share", if (code.isEmpty()) null else androidx.core.os.bundleOf("position" to code))
    }

    override fun onLogout() {
        analytics.logEvent("channel_ranking_more", null)
    }

    override fun onUrlOpened(url: String) {
        analytics.logEvent("banner_click", androidx.core.os.bundleOf("position" to url))
    }

    override fun onShowToast(msg: String) {
        analytics.logEvent("view_pay", androidx.core.os.bundleOf("position" to msg))
    }

    override fun onCouponUsed(orderId: String) {
        // Shares tags_click with onRewardClosed, which sends position=detail instead of an order
        // id.
        analytics.logEvent("tags_click", androidx.core.os.bundleOf("position" to orderId))
    }

    override fun onResume() {
        // Fixed position=detail, the same value sent by onTimeout, onClose, onRecommendClick and
        // onRewardClosed.
        analytics.logEvent("comment_like", androidx.core.os.bundleOf("position" to "detail"))
    }

    override fun onMessage(id: String) {
        analytics.logEvent("send_gift_click", androidx.core.os.bundleOf("position" to id))
    }

    override fun onTimeout() {
        analytics.logEvent("comment_new", androidx.core.os.bundleOf("position" to "detail"))
    }

    override fun onClose() {
        analytics.logEvent("add_to_wishlist", androidx.core.os.bundleOf("position" to "detail"))
    }

    override fun onHomeHide() {
        // Only this callback logs featured_notification_click, always with position=featured.
        analytics.logEvent("featured_notification_click", androidx.core.os.bundleOf("position" to "featured"))
    }

    override fun onTokenChanged(source: String) {
        analytics.logEvent("ranking_click", androidx.core.os.bundleOf("position" to source))
    }

    override fun onRecommendClick() {
        analytics.logEvent("recommend_book_click", androidx.core.os.bundleOf("position" to "detail"))
    }

    override fun onChannelListTagClick() {
        analytics.logEvent("channel_list_tag_click", null)
    }

    override fun onNetworkChanged() {
        analytics.logEvent("search", androidx.core.os.bundleOf("position" to "featured"))
    }

    override fun onRewardGranted(micros: Long, currencyCode: String) {
        // Dividing by 1e6 turns the Long micros into a Double amount, then BigDecimal rounds it
        // half-up to five decimals: 1234567 micros gives 1.234567 and then 1.23457, while 1990000
        // gives 1.99.
        val price = BigDecimal(micros / 1e6).setScale(5, RoundingMode.HALF_UP).toDouble()
        // The keys value and currency are the strings behind FirebaseAnalytics.Param.VALUE and
        // Param.CURRENCY.
        analytics.logEvent("purchase", Bundle().apply {
            putDouble("value", price)
            putString("currency", currencyCode)
        })
    }

    override fun onRewardClosed() {
        analytics.logEvent("tags_click", androidx.core.os.bundleOf("position" to "detail"))
    }

    override fun onSwitch(isAuto: Boolean) {
        // isAuto is sent as a Boolean under auto.
        analytics.logEvent("unlock_book", androidx.core.os.bundleOf("auto" to isAuto))
    }
}
