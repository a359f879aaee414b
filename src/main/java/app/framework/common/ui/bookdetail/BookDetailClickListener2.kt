/*
 * Routes item clicks on the book detail screen by numeric id. Each branch reads the click data as
 * the type it expects, then opens a screen, a dialog or a login-gated action, or reloads the
 * fragment in place, and most branches also log analytics events. Branches that need data of a
 * given shape or a loaded bookInfo return early when it is missing, and ids not listed do nothing.
 * Login-gated branches pass request code 665 with an action object bound to the fragment.
 */
package app.framework.common.ui.bookdetail

import android.content.Intent
import android.os.Bundle
import app.framework.common.requireLoginThen
import app.framework.common.startLoginIfNeededWithDefaults
import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.bookdetail.topfans.TopFansActivity
import app.framework.common.ui.comment.CommentActivity
import app.framework.common.ui.exchange.ExchangeActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.comment.Comment
import com.idealfic.app.R
import util.ToastUtils
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.navigation.UrlNavigator
import androidx.core.os.bundleOf
import helper.AppHelper

class BookDetailClickListener2(val fragment: BookDetailFragment) : EpoxyOnItemClickListener {
    override fun onClick(id: Int, data: Any?, message: String?, sensorData: ItemSensorData?) {
        when (id) {
            24 -> {
                // Ids 24, 2 and 3 give the login helper the same request code, 665, and differ
                // only in the action object.
                fragment.startLoginIfNeededWithDefaults(
                    requestCode = 665,
                    postLoginAction = BookDetailFragmentOnEpoxyItemClick8(fragment))
            }

            25 -> {
                // Data that is not an Int ends the branch; otherwise the id is opened as text in a
                // new detail activity.
                val bookId = data as? Int ?: return
                BookDetailActivity.start(fragment.requireContext(), bookId.toString())
            }

            28 -> {
                data?.let {
                    val bookId = it as Int
                    // Reloads the current fragment instead of opening a new screen, and skips a
                    // zero id or the id already shown. With bookId "12", a click on 12 does
                    // nothing, while a click on 34 loads "34" and stores it. Non-null data must be
                    // an Int for the cast to pass.
                    if (bookId != 0 && bookId != fragment.bookId.toInt()) {
                        fragment.mViewModel.loadBookDetail(bookId.toString())
                        fragment.bookId = bookId.toString()
                    }
                }
            }

            1 -> {
                val pair = data as? Pair<*, *> ?: return
                // The pair holds two strings. The second is also the cache key and goes through
                // toInt at the start call, so it must be digit text.
                val bookId = pair.first as String
                val bookName = pair.second as String
                fragment.recommendGroup?.let {
                    it.data?.let { data ->
                        val topBookList = ArrayList<BookDetailTopBook>()
                        // Each recommended book becomes its vertical cover URL (empty when
                        // missing), id and score. The cache holds the list only weakly, so the
                        // opened screen may find it gone.
                        data.map {
                            val url = it.cover?.vert ?: ""
                            topBookList.add(BookDetailTopBook(url, it.bookId, it.score))
                        }
                        WeakDetailCache.put(bookName, BookDetailViewPagerInfo(bookId, topBooks = topBookList))
                    }
                }
                BookDetailActivity.start(fragment.requireContext(), bookId, null, bookName.toInt())
                Analytics.mFbLogger.logEvent("recommend_book_click", bundleOf("position" to "detail"))
                Analytics.mAnalytics.recommendBookClick()
                AnalyticsTracker.trackBookClick(
                    sensorData?.indexInGroup ?: 0,
                    sensorData?.indexInPage ?: 0,
                    bookName,
                    "details",
                    bookId,
                )
            }

            2 -> {
                val pair = data as? Pair<*, *> ?: return
                val position = pair.first as Int
                val item = pair.second as Comment
                // Offline, only a toast shows and no login gate runs; the analytics below are
                // logged either way.
                if (AppHelper.isNetworkConnected(fragment.context)) {
                    fragment.requireLoginThen(
                        requestCode = 665,
                        postLoginAction = BookDetailFragmentAddLike1(fragment, position, item))
                } else {
                    ToastUtils.showToast(fragment.context, fragment.getString(R.string.no_network))
                }
                Analytics.mFbLogger.logEvent("comment_like", bundleOf("position" to "detail"))
                Analytics.mAnalytics.onResume()
            }

            3 -> {
                fragment.startLoginIfNeededWithDefaults(
                    requestCode = 665,
                    postLoginAction = BookDetailFragmentOnEpoxyItemClick6(fragment))
            }

            4 -> {
                val pair = data as? Pair<*, *> ?: return
                // Either half of the pair may be absent. A String first half is navigated to, and
                // a Boolean second half picks the event: true for the writer's book click and
                // false for the writer click.
                pair.first?.let { path ->
                    if (path is String) {
                        UrlNavigator().navigate(fragment.requireContext(), path)
                    }
                }
                pair.second?.let {
                    if (it  is Boolean) {
                        if (it) {
                            Analytics.mFbLogger.logEvent("detail_writer_book_click", null)
                            Analytics.mAnalytics.onAdFailed()
                        } else {
                            Analytics.mFbLogger.logEvent("detail_writer_click", null)
                            Analytics.mAnalytics.onStart()
                        }
                    }
                }
            }

            5 -> {
                val bookInfo = fragment.bookInfo ?: return
                val intent = Intent(fragment.requireContext(), CommentActivity::class.java)
                intent.putExtra("book_id", bookInfo.bookId.toString())
                // The comment list uses request code 776 and top fans uses 777; each is handed to
                // deliverResult along with the intent.
                fragment.deliverResult(776, intent)
                Analytics.mFbLogger.logEvent("detail_comment_more", null)
                Analytics.mAnalytics.onForeground()
                AnalyticsTracker.trackCommentMoreClick(fragment.bookId)
            }

            6 -> {
                // The dialog is told it reports the book rather than a chapter, and its reason
                // callback is set before show so that a choice reaches the fragment.
                val dialog = BookReportDialog()
                val bundle = Bundle()
                bundle.putBoolean("is_report_chapter", false)
                dialog.arguments = bundle
                dialog.onReasonSelected = BookDetailFragmentShowReportDialog1(fragment)
                dialog.show(fragment.childFragmentManager, null)

                Analytics.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "bottom"))
                Analytics.mAnalytics.onLoginFailed("bottom")
            }

            8 -> {
                val intent = Intent(fragment.requireContext(), TopFansActivity::class.java)
                intent.putExtra("book_id", fragment.bookId)
                fragment.deliverResult(777, intent)
                Analytics.mFbLogger.logEvent("detail_topfuns_click", null)
                Analytics.mAnalytics.onDestroy()
            }

            9 -> {
                val tag = data as? String ?: return
                // With no bookInfo, toString on the null sectionId yields the text "null", and
                // that is what the tag list receives.
                TagBookListActivity.Navigator.navigate(
                    fragment.requireContext(),
                    tag,
                    fragment.bookInfo?.sectionId.toString())
                Analytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "detail"))
                Analytics.mAnalytics.tagsClick()
            }

            10 -> {
                val bookInfo = fragment.bookInfo ?: return
                BookIndexActivity.start(fragment.requireContext(), bookInfo.bookId.toString())
                Analytics.mFbLogger.logEvent("detail_catalog_click", null)
                Analytics.mAnalytics.onShareSuccess()
            }

            11 -> {
                ExchangeActivity.Launcher.start(fragment.requireContext())
            }
        }
    }
}
