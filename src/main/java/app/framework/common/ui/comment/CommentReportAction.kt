/*
 * Opens a report dialog for one comment. Once an issue is chosen, it submits commentId and issueId
 * through fetchChapterPrice, turns errors into a value and forwards the outcome to
 * CommentSubjectForwarder kind 1. The subscription is kept in the view model's disposables.
 */
package app.framework.common.ui.comment

import androidx.room.d_2
import androidx.room.e_2
import app.framework.common.ui.comment.dialog.CommentReportDialog

class CommentReportAction (private val fragment: CommentFragment, private val commentId: Int) : () -> Unit {
	override fun invoke() {
		CommentReportDialog().apply {
			onIssueSelected = { issueId ->
				val viewModel = fragment.viewModel
				val disposable = viewModel.accountRepository.fetchChapterPrice(commentId, issueId)
					.map(e_2.k)
					.onErrorReturn(d_2.i as io.reactivex.functions.Function<Throwable, Any>)
					.doOnSuccess(CommentSubjectForwarder(viewModel, 1))
					.subscribe()
				viewModel.disposables.add(disposable)
			}
		}.show(fragment.childFragmentManager, null)
	}
}
