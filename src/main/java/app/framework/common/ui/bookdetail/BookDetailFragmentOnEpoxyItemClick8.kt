/*
 * Opens the same gift dialog as the send-gift button, but with an extra argument of 2. The
 * fragment again receives gift success.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog

internal class BookDetailFragmentOnEpoxyItemClick8 (private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        GiftsPackVoteFragmentDialog.newInstance(Integer.parseInt(fragment.bookId), "details", true, 2).apply {
            setOnSendGiftSuccessListener(fragment)
            show(fragment.childFragmentManager, null)
        }
    }
}
