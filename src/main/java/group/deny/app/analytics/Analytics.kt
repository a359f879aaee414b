package group.deny.app.analytics

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import group.deny.platform_api.PlatformCallback
import java.math.BigDecimal
import java.util.Currency

/**
 * The app's marketing events: each one goes to the Facebook app-event logger and, where the
 * platform has a hook for it, to the platform's analytics ([PlatformCallback]). The application
 * sets the three sinks at start; an event sent before that throws, as a lateinit read does.
 * Sensors Data events go through [AnalyticsTracker].
 */
object Analytics {

    lateinit var mFbLogger: AppEventsLogger

    lateinit var mAnalytics: PlatformCallback

    /** Counters kept between sessions, such as the number of chapters unlocked. */
    lateinit var mPref: SharedPreferences

    /** The book that the events are about: set when a book is opened or added to the library. */
    var currentBookId: String = ""
        private set

    /** Where the next recharge comes from: "0" when it is not tied to an event. */
    var chargeSource: String = "0"
        private set

    @JvmStatic
    fun setBookId(bookId: String) {
        currentBookId = bookId
    }

    fun setChargeSource(source: String) {
        chargeSource = source
    }

    /** Records where the next recharge comes from, as [setChargeSource] does. */
    fun trackEvent(eventId: String) {
        setChargeSource(eventId)
    }

    /** An action taken in the reader, such as "recharge". */
    fun trackReaderAction(action: String) {
        mFbLogger.logEvent("reader_action", bundleOf("action" to action))
    }

    /** Sends the logged events now rather than at the logger's next batch. */
    @JvmStatic
    fun flush() {
        mFbLogger.flush()
    }

    @JvmStatic
    fun onSignedIn() {
        mFbLogger.logEvent("fb_mobile_complete_registration")
        mAnalytics.login()
    }

    @JvmStatic
    fun trackEmailLogin() {
        onSignedIn()
    }

    @JvmStatic
    fun logAddToLibrary(bookId: String) {
        setBookId(bookId)
        mFbLogger.logEvent("fb_mobile_add_to_wishlist", null)
    }

    @JvmStatic
    fun recordAddToLibrary(bookId: String) {
        logAddToLibrary(bookId)
    }

    @JvmStatic
    fun logSearch() {
        mFbLogger.logEvent("fb_mobile_search", null)
    }

    /** A share from [position]; an empty position logs the share without one. */
    @JvmStatic
    fun trackShare(position: String) {
        mFbLogger.logEvent("share", if (position.isEmpty()) null else bundleOf("position" to position))
        mAnalytics.onPlayEnd(position)
    }

    @JvmStatic
    fun logReceiveCoupon(position: String) {
        mFbLogger.logEvent("receive_coupon", if (position.isEmpty()) null else bundleOf("position" to position))
    }

    @JvmStatic
    fun logRefresh() {
        mFbLogger.logEvent("refresh", null)
    }

    /**
     * A purchase of [micros] millionths of [currency], made for the event [eventId] ("0" for
     * none), logged with the book and the charge source that were set before it.
     */
    @JvmStatic
    fun logPurchase(micros: Long, currency: String, eventId: String) {
        val amount = BigDecimal.valueOf(micros).divide(BigDecimal.valueOf(1_000_000L))
        mFbLogger.logPurchase(
            amount, Currency.getInstance(currency),
            bundleOf("event_id" to eventId, "book_id" to currentBookId, "charge_source" to chargeSource)
        )
    }

    /** A purchase made in a web page, for the book [sourceBookId] when there is one. */
    @JvmStatic
    fun trackRevenue(micros: Long, currency: String, sourceBookId: String?) {
        if (!sourceBookId.isNullOrEmpty()) {
            setBookId(sourceBookId)
        }
        logPurchase(micros, currency, "0")
    }

    @JvmStatic
    fun trackBookDetailOpen(userId: Int, sourceId: Int, module: String?, entrance: String, bookId: String) {
        setBookId(bookId)
        val parameters = Bundle().apply {
            putString("fb_content_type", "product")
            putString("fb_content_id", bookId)
            putString("entrance", entrance)
            putString("module", module ?: "")
            putInt("source_id", sourceId)
            putInt("user_id", userId)
        }
        mFbLogger.logEvent("fb_mobile_content_view", parameters)
    }

    /** A click on an operation position (banner or pop-up); the event goes to Sensors Data. */
    @JvmStatic
    fun trackAppPositionClick(id: String, position: String, eventId: String?, groupId: String?) {
        AnalyticsTracker.trackBannerClick(id, position, eventId, groupId)
    }
}
