/*
 * Opens the comment composer for the fragment's book, parsing bookId as an Int. After a post it
 * triggers the same list reload that pull-to-refresh does.
 */
package app.framework.common.ui.comment

import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.CommentPostedCallback

class ShowCommentDialogAction (private val fragment: CommentFragment) : () -> Unit {
	override fun invoke() {
		CommentDialogFragment.newInstance(fragment.bookId.toInt())
            .apply { mController = object : CommentPostedCallback { override fun onPosted() = CommentListConsumer(fragment, 1).accept(Unit) } }
            .show(fragment.childFragmentManager, "CommentDialogFragment")
	}
}
