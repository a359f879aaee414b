package app.framework.common.ui.comment

import app.framework.common.ui.bookdetail.CommentDialogFragment

/**
 * bookId must be numeric here, because toInt() throws otherwise.
 */
class ShowCommentDialogAction (private val fragment: CommentFragment) : () -> Unit {
	override fun invoke() {
		CommentDialogFragment.newInstance(fragment.bookId.toInt())
            .show(fragment.childFragmentManager, "CommentDialogFragment")
	}
}
