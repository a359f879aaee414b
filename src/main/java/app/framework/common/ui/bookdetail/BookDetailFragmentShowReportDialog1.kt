/*
 * Submits a book report with the chosen reason for the fragment's book id, parsed as an Int.
 */
package app.framework.common.ui.bookdetail

internal class BookDetailFragmentShowReportDialog1 (private val fragment: BookDetailFragment) : (String)->Unit {
    override fun invoke(it: String) {
        fragment.mReportBookViewModel.reportBook(Integer.parseInt(fragment.bookId),it)
    }
}
