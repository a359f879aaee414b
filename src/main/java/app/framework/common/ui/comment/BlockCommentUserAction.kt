/*
 * Deferred action that asks the fragment's block-user view model to block a comment's author at a
 * given row.
 */
package app.framework.common.ui.comment

class BlockCommentUserAction (private val fragment: CommentFragment, private val position: Int,
                              private val commentId: Int, private val blockUserId: String) : () -> Unit {
	override fun invoke() {
		fragment.reportViewModelLazy.value.blockUser(position, commentId, blockUserId)
	}
}
