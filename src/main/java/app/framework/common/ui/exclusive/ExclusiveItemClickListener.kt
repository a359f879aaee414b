/*
 * Routes clicks from the exclusive channel's Epoxy list by view type. Most branches hand a link to
 * UrlNavigator; when it reports the link unhandled, they open LoginActivity with the channel as
 * source page and, in most cases, the link as login_uri. Type 1 opens book detail instead: it
 * first caches the recommend block's books under the position id, then reports the click to
 * analytics. Each branch checks the runtime type of clickData and does nothing when it does not
 * match, and view types without a branch are ignored.
 */
package app.framework.common.ui.exclusive

import android.content.Intent
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.navigation.UrlNavigator
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic

class ExclusiveItemClickListener(private val fragment: ExclusiveFragment) : EpoxyOnItemClickListener {

    /**
     * The shape of clickData depends on viewType. The extra parameter is never read, and data is
     * used only by type 1 for analytics indexes.
     */
    override fun onClick(viewType: Int, clickData: Any?, extra: String?, data: ItemSensorData?) {
        when (viewType) {
            0 -> {
                if (clickData is String) {
                    val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData, fragment.channelId)
                    // A false result from navigate falls back to login, with the link carried in
                    // login_uri next to the source page.
                    if (!isHandled) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", fragment.channelId)
                        intent.putExtra("login_uri", clickData)
                        fragment.startActivity(intent)
                    }
                }
            }
            1 -> {
                if (clickData is Pair<*, *>) {
                    // The first element is cast to String without a check, so type 1 needs a Pair
                    // whose first value is the book id as a String.
                    val bookId = clickData.first as String
                    val topBooks = mutableListOf<Book>()

                    // The second value is either the position id itself or the recommend block it came from
                    val posId = when (val second = clickData.second) {
                        is StoreRecommend -> {
                            // For a StoreRecommend, its posId becomes text and its books become
                            // the detail pager list. For example, posId 5 with three books gives
                            // posId "5" and three top books; a String second value is used as is
                            // with an empty list, and anything else falls back to "0".
                            val id = "${second.posId}"
                            topBooks.addAll(second.books)
                            id
                        }
                        is String -> second
                        else -> "0"
                    }

                    // Each Book maps to its vertical cover, which is empty text when the cover or
                    // its vert is null, plus its id and score.
                    val topBooksInfo = topBooks.map {
                        BookDetailTopBook(
                            vert = it.cover?.vert.orEmpty(),
                            id = it.bookId,
                            score = it.score
                        )
                    }
                    // The info is cached under posId before BookDetailActivity starts. The same
                    // posId, parsed with toInt(), goes to the activity, so it must be numeric
                    // text.
                    WeakDetailCache.put(posId, BookDetailViewPagerInfo(bookId = bookId, topBooks = topBooksInfo))

                    BookDetailActivity.start(fragment.requireContext(), bookId, fragment.channelId, posId.toInt())

                    // When sensor data is missing, both indexes are reported as 0 and the
                    // recommend id as null.
                    AnalyticsTracker.trackPageRecommendClick(
                        recommendIndex = data?.indexInGroup ?: 0,
                        bookIndexInBookList = data?.indexInPage ?: 0,
                        recommendId = data?.recommendId,
                        pageName = fragment.channelId,
                        bookId = bookId)
                }
            }
            3 -> {
                if (clickData is String) {
                    // Unlike type 0, the source here is the fixed string "home", and the login
                    // intent carries no login_uri.
                    val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData, "home")
                    if (!isHandled) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            // clickData may be a Topic, using link, or a StoreRecommendBanner, using appLink; both
            // take the same navigate-then-login path.
            6 -> {
                if (clickData is Topic) {
                    val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData.link, fragment.channelId)
                    if (!isHandled) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", fragment.channelId)
                        intent.putExtra("login_uri", clickData.link)
                        fragment.startActivity(intent)
                    }
                }
                if (clickData is StoreRecommendBanner) {
                    val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData.appLink, fragment.channelId)
                    if (!isHandled) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", fragment.channelId)
                        intent.putExtra("login_uri", clickData.appLink)
                        fragment.startActivity(intent)
                    }
                }
            }
            7 -> {
                if (clickData is StoreRecommendBanner) {
                    // navigate is called without a source here, while the login fallback still
                    // records channelId.
                    val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData.appLink)
                    if (!isHandled) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", fragment.channelId)
                        intent.putExtra("login_uri", clickData.appLink)
                        fragment.startActivity(intent)
                    }
                }
            }
            8 -> {
                if (clickData is Pair<*, *>) {
                    // Both Pair elements are cast to String, so this view type needs a Pair of two
                    // Strings.
                    TagBookListActivity.navigate(fragment.requireContext(), clickData.first as String, clickData.second as String)
                }
            }
            9 -> {
                if (clickData is String) {
                    // The navigate result is ignored, so an unhandled link opens no login screen.
                    UrlNavigator().navigate(fragment.requireContext(), clickData, fragment.channelId)
                }
            }
            10 -> {
                // The first element is the link and the second the channel title. Each is used
                // only when it is a String, so navigation and analytics logging happen
                // independently.
                if (clickData is Pair<*, *>) {
                    if (clickData.first is String) {
                        val isHandled = UrlNavigator().navigate(fragment.requireContext(), clickData.first as String, fragment.channelId)
                        if (!isHandled) {
                            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                            intent.putExtra("source_page", fragment.channelId)
                            intent.putExtra("login_uri", clickData.first as String)
                            fragment.startActivity(intent)
                        }
                    }
                    if (clickData.second is String) {
                        val title = clickData.second as String
                        // The title goes to two trackers: a home_channel_click event with a name
                        // bundle, then homeChannelClick.
                        Analytics.mFbLogger.logEvent("home_channel_click", bundleOf("name" to title))
                        Analytics.mAnalytics.homeChannelClick(title)
                    }
                }
            }
        }
    }
}
