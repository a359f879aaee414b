/*
 * After a comment is posted, reloads book score info, using id 0 when bookId is not a number.
 */
package app.framework.common.ui.bookdetail

class BookDetailFragmentOnEpoxyItemClick6Callback(private val fragment: BookDetailFragment) : CommentPostedCallback {

    override fun onPosted() {
        fragment.mScoreViewModel.loadBook(fragment.bookId.toIntOrNull()?:0)
    }
}
