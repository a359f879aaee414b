/*
 * Deletes a comment through the view model's repository and maps the result together with its row
 * position and id. Errors are turned into a value instead of failing. The outcome goes to
 * CommentSubjectForwarder kind 0.
 */
package app.framework.common.ui.comment

import androidx.room.d_2

class CommentMoreAction (private val fragment: CommentFragment, private val position: Int,
                         private val commentId: Int) : () -> Unit {
	override fun invoke() {
		val viewModel = fragment.viewModel
		val disposable = viewModel.repository.deleteComment(commentId)
			.map(CommentTripleMapper(position, commentId))
			.onErrorReturn(d_2.h as io.reactivex.functions.Function<Throwable, Any>)
			.doOnSuccess(CommentSubjectForwarder(viewModel, 0))
			.subscribe()
		viewModel.disposables.add(disposable)
	}
}
