/*
 * Routes taps on home-screen items to navigation and analytics, choosing the path by an integer
 * item type. onClick is the only entry point. Each branch checks the runtime type of data before
 * using it, then opens a URL through UrlNavigator, a book detail screen or a tag list, and records
 * events. Most URL branches fall back to LoginActivity, tagged with source_page "home", when
 * navigate returns false. Item types with no branch, such as 2 or 4, do nothing.
 */
package app.framework.common.ui.home

import android.content.Intent
import androidx.core.os.bundleOf
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import com.google.android.play.core.assetpacks.u0_2
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import app.model.ActOperation
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic
import app.navigation.UrlNavigator

/**
 * The fragment is used only for its context and to start activities. requireContext throws when
 * the fragment is not attached, so clicks must arrive while it is attached.
 */
class HomeClickListener(val fragment: HomeFragment) : EpoxyOnItemClickListener {

    /**
     * item selects the branch, and data carries a payload whose expected type differs per branch.
     * A payload of the wrong type is ignored without error. key is read only by type 1, and extra
     * only for its recommend fields.
     */
    override fun onClick(item: Int, data: Any?, key: String?, extra: ItemSensorData?) {
        when (item) {
            0 -> {
                if (data is String) {
                    // navigate reports whether the URL was handled, and that result alone decides
                    // the login fallback below.
                    val success = UrlNavigator().navigate(fragment.requireContext(), data, "home")
                    u0_2.q(data, "home")
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            1 -> {
                if (data is Pair<*, *>) {
                    // The pair is (book id, context). first must be a String, or the cast throws
                    // ClassCastException.
                    val bookId = data.first as String
                    val books = ArrayList<Book>()
                    // popPosition is the cache key. A String second is used as it is. A
                    // StoreRecommend gives its posId and adds its books. Anything else gives "0".
                    // For example, a StoreRecommend with posId 12 and 3 books yields "12" and a
                    // list of 3.
                    val popPosition = when (data.second) {
                        is String -> data.second as String
                        is StoreRecommend -> {
                            val s = data.second as StoreRecommend
                            books.addAll(s.books)
                            books.size

                            s.posId.toString()
                        }
                        else -> "0"
                    }
                    // Each book becomes a top-book entry, and a missing cover maps to an empty
                    // vert string. When second is a String the list stays empty.
                    val topBooks = books.map {
                        BookDetailTopBook(
                            vert = it.cover?.vert ?: "",
                            id = it.bookId,
                            score = it.score
                        )
                    }
                    // The pager info is stored under popPosition before the activity starts, so it
                    // is keyed by the same text that is passed below as recommendId.
                    WeakDetailCache.put(
                        popPosition,
                        BookDetailViewPagerInfo(bookId = bookId, topBooks = topBooks)
                    )
                    // recommendId is popPosition parsed as Int, so the key must be numeric text;
                    // the fallback "0" gives 0.
                    BookDetailActivity.start(
                        fragment.requireContext(),
                        bookId = bookId,
                        sourcePage = "home",
                        recommendId = popPosition.toInt()
                    )
                    Analytics.trackBookDetailOpen(
                        0,
                        extra?.recommendIndex ?: 0,
                        extra?.recommendId,
                        entrance = "home",
                        bookId = bookId
                    )
                }

                // Runs whether or not data was a Pair.
                if (key != null) {
                    u0_2.p(key, "home")
                }
            }
            // Same URL-or-login path as type 0, without the u0_2 call.
            3 -> {
                if (data is String) {
                    val success = UrlNavigator().navigate(fragment.requireContext(), data, "home")
                    if (!success) {
                        val loginIntent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        loginIntent.putExtra("source_page", "home")
                        fragment.startActivity(loginIntent)
                    }
                }
            }
            5 -> {
                if (data is ActOperation) {
                    val success = UrlNavigator().navigate(
                        fragment.requireContext(),
                        data.url,
                        "home"
                    )
                    // event_banner_click is logged only on success, with the fixed position "21"
                    // and the operation id as text.
                    if (success) {
                        val eventId = data.id.toString()
                        Analytics.mFbLogger.logEvent(
                            "event_banner_click",
                            bundleOf("position" to "21", "event_id" to eventId)
                        )
                    }
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                    // These two events are logged on every ActOperation click, whether navigation
                    // succeeded or not.
                    Analytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_text"))
                    Analytics.mAnalytics.onUrlOpened("home_text")
                }
            }
            // Type 6 accepts either a Topic or a StoreRecommendBanner. The two checks are
            // independent, so any one payload runs at most one block.
            6 -> {
                if (data is Topic) {
                    val success = UrlNavigator().navigate(
                        fragment.requireContext(),
                        data.link,
                        "home"
                    )
                    // The click is tracked regardless of success, with empty strings for the last
                    // two arguments.
                    Analytics.trackAppPositionClick(data.id, data.popPosition, "", "")
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
                if (data is StoreRecommendBanner) {
                    val success = UrlNavigator().navigate(
                        fragment.requireContext(),
                        data.appLink,
                        "home"
                    )
                    Analytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                    Analytics.mAnalytics.onUrlOpened("home_recommend")
                    // Here the banner's eventId and groupId fill the arguments that the Topic
                    // branch leaves empty.
                    Analytics.trackAppPositionClick(data.id, data.popPosition, data.eventId, groupId = data.groupId)

                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            // Handles a StoreRecommendBanner exactly as the second block of type 6 does.
            7 -> {
                if (data is StoreRecommendBanner) {
                    val success = UrlNavigator().navigate(
                        fragment.requireContext(),
                        data.appLink,
                        "home"
                    )
                    Analytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                    Analytics.mAnalytics.onUrlOpened("home_recommend")
                    Analytics.trackAppPositionClick(data.id, data.popPosition, data.eventId, groupId = data.groupId)

                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            8 -> {
                // Events are logged for any non-null payload, but the tag list opens only for a
                // Pair, and both parts of that Pair must be Strings or the casts throw.
                if (data != null) {
                    if (data is Pair<*, *>) {
                        TagBookListActivity.navigate(fragment.requireContext(), data.first as String, data.second as String)
                    }
                    Analytics.mFbLogger.logEvent("home_guess_tag_click")
                    Analytics.mAnalytics.onFinish()
                }
            }
            // The navigation result is ignored, so there is no login fallback. The events are
            // logged even when data is not a String.
            9 -> {
                if (data is String) {
                    UrlNavigator().navigate(fragment.requireContext(), data, "home")
                }
                Analytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                Analytics.mAnalytics.onCouponUsed("home")
            }
            10 -> {
                // The pair is (url, channel name). Each half is used only when it is a String, so
                // either one can be skipped on its own.
                if (data is Pair<*, *>) {
                    val navigationUrl = data.first
                    if (navigationUrl is String) {
                        UrlNavigator().navigate(fragment.requireContext(), navigationUrl, "home")
                    }

                    val channelName = data.second
                    if (channelName is String) {
                        Analytics.mFbLogger.logEvent("home_channel_click", bundleOf("name" to channelName))
                        Analytics.mAnalytics.onPlayStart(channelName)
                    }
                }
            }
        }
    }
}
