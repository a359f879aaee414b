package group.deny.app.analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's Sensors Data events. Each one is dropped silently while [sensorsDataApi] is unset
 * (before the SDK starts, or where it is not used). Several screens report the same event under
 * their own name for it; those names hand on to one method here.
 */
object AnalyticsTracker {

    @JvmField
    var sensorsDataApi: SensorsDataAPI? = null

    /** The properties of the product being bought, kept until [submit] reports its result. */
    var cachedParams: MutableMap<String, Any?>? = null

    /** The deep link channel ("google", "facebook", "onelink") that opened the app, if any. */
    var deepLinkSource: String = ""
        private set

    /** The app language last chosen, as a language tag. */
    var language: String = ""
        private set

    private fun send(event: String, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in properties) {
            json.put(key, value ?: "")
        }
        sensorsDataApi?.track(event, json)
    }

    @JvmStatic
    fun login(userId: Any?) {
        sensorsDataApi?.login(userId.toString())
    }

    @JvmStatic
    fun setUserId(userId: Any?) {
        login(userId)
    }

    @JvmStatic
    fun setLanguage(language: String) {
        this.language = language
    }

    @JvmStatic
    fun saveLanguage(language: String) {
        setLanguage(language)
    }

    @JvmStatic
    fun setDeepLinkSource(source: String) {
        deepLinkSource = source
    }

    @JvmStatic
    fun logLoginClick(loginType: String) {
        send("login_click", "login_type" to loginType)
    }

    /** A sign-in attempt's outcome; [failReason] is null on success. */
    @JvmStatic
    fun trackLogin(loginType: String, success: Boolean, source: String, failReason: String?) {
        send(
            "login", "login_type" to loginType, "success" to success, "source_page" to source,
            "fail_reason" to failReason
        )
    }

    @JvmStatic
    fun logLoginResult(loginType: String, success: Boolean, source: String, failReason: String?) {
        trackLogin(loginType, success, source, failReason)
    }

    @JvmStatic
    fun logSignIn(loginType: String, success: Boolean, source: String, failReason: String?) {
        trackLogin(loginType, success, source, failReason)
    }

    @JvmStatic
    fun track(loginType: String, success: Boolean, source: String, failReason: String?) {
        trackLogin(loginType, success, source, failReason)
    }

    @JvmStatic
    fun logReadStart(bookId: String, sourcePage: String, pageType: Any?, referrer: String?) {
        send(
            "read_start", "book_id" to bookId, "source_page" to sourcePage, "page_type" to pageType,
            "referrer" to referrer
        )
    }

    /**
     * A change of a book's state for the reader: [type] says which ("0" added from a recommendation,
     * "1" added from the details, "2" opened in the reader, "6" auto-unlock turned off).
     */
    @JvmStatic
    fun trackBookStatus(bookId: String, status: String, enabled: Boolean, type: String) {
        send("book_status", "book_id" to bookId, "book_status" to status, "is_enabled" to enabled, "type" to type)
    }

    @JvmStatic
    fun trackAddToLibrary(bookId: String, status: String, enabled: Boolean, type: String) {
        trackBookStatus(bookId, status, enabled, type)
    }

    @JvmStatic
    fun trackRead(bookId: String, status: String, enabled: Boolean, type: String) {
        trackBookStatus(bookId, status, enabled, type)
    }

    @JvmStatic
    fun trackChapterEvent(bookId: String, status: String, enabled: Boolean, type: String) {
        trackBookStatus(bookId, status, enabled, type)
    }

    @JvmStatic
    fun trackUnlockBook(bookId: String, sourcePage: String) {
        send("unlock_book_click", "book_id" to bookId, "source_page" to sourcePage)
    }

    @JvmStatic
    fun trackUnlockSuccess(bookId: String, sourcePage: String) {
        send("unlock_book_success", "book_id" to bookId, "source_page" to sourcePage)
    }

    @JvmStatic
    fun trackCommentMoreClick(bookId: String) {
        send("comment_more_click", "book_id" to bookId)
    }

    /**
     * A click on a book in a list: its row and column (or place in its group and on the page), the
     * recommendation or list it belongs to, the page, and the book.
     */
    @JvmStatic
    fun trackBookClick(row: Int, column: Int, recommendId: String?, page: String, bookId: String) {
        send(
            "book_click", "row_index" to row, "column_index" to column, "recommend_id" to recommendId,
            "page" to page, "book_id" to bookId
        )
    }

    /** A click on a book in a ranking, which also gives the ranking's tab, list and data type. */
    @JvmStatic
    fun trackBookClick(
        row: Int, column: Int, recommendId: String?, page: String, rankTypeId: String, bookId: String,
        rankId: String?, dataType: String?
    ) {
        send(
            "book_click", "row_index" to row, "column_index" to column, "recommend_id" to recommendId,
            "page" to page, "rank_type_id" to rankTypeId, "book_id" to bookId, "rank_id" to rankId,
            "data_type" to dataType
        )
    }

    @JvmStatic
    fun reportBookClick(row: Int, column: Int, recommendId: String?, page: String, bookId: String) {
        trackBookClick(row, column, recommendId, page, bookId)
    }

    @JvmStatic
    fun reportItemClick(
        rItemPosition: Int, rUiPosition: Int, rPageTabId: String, rPageLocation: String, rItemId: String
    ) {
        trackBookClick(rItemPosition, rUiPosition, rPageTabId, rPageLocation, rItemId)
    }

    @JvmStatic
    fun trackRecommendBookClick(row: Int, column: Int, recommendId: String?, page: String, bookId: String) {
        trackBookClick(row, column, recommendId, page, bookId)
    }

    @JvmStatic
    fun trackPageRecommendClick(
        recommendIndex: Int, bookIndexInBookList: Int, recommendId: String?, pageName: String, bookId: String
    ) {
        trackBookClick(recommendIndex, bookIndexInBookList, recommendId, pageName, bookId)
    }

    @JvmStatic
    fun trackSearchClick(row: Int, column: Int, keyword: String?, page: String, bookId: String) {
        send(
            "search_book_click", "row_index" to row, "column_index" to column, "keyword" to keyword,
            "page" to page, "book_id" to bookId
        )
    }

    /** A click on an operation banner: its id, position, event and group. */
    @JvmStatic
    @JvmOverloads
    fun trackBannerClick(id: String, position: String, eventId: String?, groupId: String? = null) {
        send(
            "banner_click", "banner_id" to id, "position" to position, "event_id" to eventId,
            "group_id" to groupId
        )
    }

    @JvmStatic
    @JvmOverloads
    fun logBannerClick(id: String, position: String, eventId: String?, groupId: String? = null) {
        trackBannerClick(id, position, eventId, groupId)
    }

    /** A click on an operation (a campaign entry): its id, position, name and type. */
    @JvmStatic
    fun reportOperationClick(id: String, position: String, name: String?, type: String) {
        send("operation_click", "operation_id" to id, "position" to position, "name" to name, "type" to type)
    }

    /** An action dialog or pop-up shown: its id, its kind ("1" or "2") and three tracking values. */
    @JvmStatic
    fun trackActionShow(id: String, kind: String, first: String?, second: String?, third: String?) {
        send(
            "action_popup_show", "popup_id" to id, "popup_type" to kind, "track_1" to first,
            "track_2" to second, "track_3" to third
        )
    }

    @JvmStatic
    fun trackPopupExposure(id: String, kind: String, first: String?, second: String?, third: String?) {
        trackActionShow(id, kind, first, second, third)
    }

    /** A click in an action dialog or pop-up, with the same values as [trackActionShow]. */
    @JvmStatic
    fun trackActionClick(id: String, kind: String, first: String?, second: String?, third: String?) {
        send(
            "action_popup_click", "popup_id" to id, "popup_type" to kind, "track_1" to first,
            "track_2" to second, "track_3" to third
        )
    }

    @JvmStatic
    fun trackActionDialogClick(id: String, kind: String, first: String?, second: String?, third: String?) {
        trackActionClick(id, kind, first, second, third)
    }

    @JvmStatic
    fun trackActionEvent(id: String, kind: String, first: String?, second: String?, third: String?) {
        trackActionClick(id, kind, first, second, third)
    }

    @JvmStatic
    fun trackClick(id: String, kind: String, first: Any?, second: Any?, third: Any?) {
        trackActionClick(id, kind, first?.toString(), second?.toString(), third?.toString())
    }

    @JvmStatic
    fun trackPopupClick(id: String, kind: String, first: String?, second: String?, third: String?) {
        trackActionClick(id, kind, first, second, third)
    }

    @JvmStatic
    fun trackPaymentShow(sourcePage: String?, source: String?, eventId: String?, eventType: String?) {
        send(
            "payment_page_show", "source_page" to sourcePage, "source" to source, "event_id" to eventId,
            "event_type" to eventType
        )
    }

    /**
     * A product chosen for purchase. Its properties are kept in [cachedParams] so that [submit]
     * reports the purchase's result with them.
     */
    @JvmStatic
    @JvmOverloads
    fun trackProductClick(
        coins: Int, price: Float, bonus: Int, productId: String, orderType: String, sourcePage: String?,
        platform: String?, eventId: String? = null, eventType: String? = null, source: String? = null
    ) {
        val params = linkedMapOf<String, Any?>(
            "coins" to coins, "purchase_value" to price, "bonus" to bonus, "product_id" to productId,
            "order_type" to orderType, "source_page" to sourcePage, "payment_platform" to platform,
            "event_id" to eventId, "event_type" to eventType, "source" to source
        )
        cachedParams = params
        send("product_click", *params.map { it.key to it.value }.toTypedArray())
    }

    @JvmStatic
    fun logSkuClick(
        sku: String, gem: Int, s: Int, money: Float, events: String, sourcePage: String?, paymentPlatfrom: String?
    ) {
        trackProductClick(gem, money, s, sku, events, sourcePage, paymentPlatfrom)
    }

    /** The result of the purchase whose product [trackProductClick] kept; [error] is null on success. */
    @JvmStatic
    fun submit(success: Boolean, error: String?) {
        val params = cachedParams ?: return
        cachedParams = null
        val properties = params.map { it.key to it.value }.toMutableList()
        properties += "is_success" to success
        properties += "fail_reason" to error
        send("purchase_result", *properties.toTypedArray())
    }

    /** A purchase that did not go through: cancelled by the user, or failed with [error]. */
    @JvmStatic
    fun trackPurchaseResult(cancel: Boolean, error: String?) {
        submit(!cancel && error == null, if (cancel) "cancel" else error)
    }

    @JvmStatic
    fun trackProductPurchaseResult(
        coins: Int, price: Float, bonus: Int, productId: String, cancel: Boolean, platform: String?,
        orderType: String, sourcePage: String?, error: String?
    ) {
        send(
            "purchase_result", "coins" to coins, "purchase_value" to price, "bonus" to bonus,
            "product_id" to productId, "order_type" to orderType, "source_page" to sourcePage,
            "payment_platform" to platform, "is_success" to (!cancel && error == null),
            "fail_reason" to (if (cancel) "cancel" else error)
        )
        cachedParams = null
    }
}
