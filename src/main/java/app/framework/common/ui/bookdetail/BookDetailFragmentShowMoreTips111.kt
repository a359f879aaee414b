/*
 * Deletes a comment through the detail view model's repository. The response is mapped together
 * with the list position and comment id, so the result points back to its row. onErrorReturn turns
 * failures into a value that the same consumer handles.
 */
package app.framework.common.ui.bookdetail

internal class BookDetailFragmentShowMoreTips111 (private val fragment: BookDetailFragment,private val position: Int,private val commentId: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.mViewModel
        val disposable = viewModel.commentRepository.deleteComment(commentId)
            .map(TripleMapper(position, commentId, 0))
            .onErrorReturn(androidx.room.e_2.g as io.reactivex.functions.Function<Throwable, Any>)
            .doOnSuccess(BookDetailSubjectConsumer(viewModel, 0))
            .subscribe()
        viewModel.disposables.add(disposable)
    }
}
