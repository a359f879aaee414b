/*
 * Opens the comment composer for the book with a callback that reloads score info once a comment
 * is posted. It then logs the new-comment click to both analytics sinks.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics
import kotlin.Pair

internal class BookDetailFragmentOnEpoxyItemClick6 (private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        CommentDialogFragment.newInstance(Integer.parseInt(fragment.bookId)).run {
            // Set before show, so the posted callback is in place when the dialog starts.
            mController = BookDetailFragmentOnEpoxyItemClick6Callback(fragment)
            show(fragment.childFragmentManager,"CommentDialogFragment")
        }
        Analytics.mFbLogger.logEvent("comment_new",bundleOf(Pair("position", "detail")))
        Analytics.mAnalytics.commentNewClick()
    }
}
