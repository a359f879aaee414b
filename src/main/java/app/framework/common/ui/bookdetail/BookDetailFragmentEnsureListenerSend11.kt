/*
 * Opens the gift dialog for the current book with source "details" as a child dialog of the
 * fragment, then logs the gift click to both analytics sinks.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics
import kotlin.Pair

internal class BookDetailFragmentEnsureListenerSend11 (private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        GiftsPackVoteFragmentDialog.newInstance(Integer.parseInt(fragment.bookId), "details", true).apply {
            // Registering the fragment routes a successful gift to its onSendGiftSuccess reveal
            // animation.
            setOnSendGiftSuccessListener(fragment)
            show(fragment.childFragmentManager, null)
        }
        Analytics.mFbLogger.logEvent("send_gift_click", bundleOf(Pair("position", "detail")))
        Analytics.mAnalytics.sendGiftClick("detail")
    }
}
