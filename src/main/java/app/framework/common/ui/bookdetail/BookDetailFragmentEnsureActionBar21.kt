/*
 * Opens chapter download for the fragment's book. It serves as the block that loginThen runs for
 * the download menu item.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.download.ChapterDownloadActivity

internal class BookDetailFragmentEnsureActionBar21 (private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        ChapterDownloadActivity.start(fragment.requireContext(), Integer.parseInt(fragment.bookId), 0, fragment.bookInfo?.bookName)
    }
}
