/*
 * Sends a comment report with the chosen type through the block view model's repository and keeps
 * the request in that view model's disposables.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ads.ResultForwardConsumer
import app.framework.common.ui.activitycenter.FunctionDispatcher

internal class BookDetailFragmentShowCommentReportDialog1Callback (private val fragment: BookDetailFragment,private val commentId: Int) : (Int)->Unit {
    override fun invoke(type: Int) {
        val viewModel = fragment.mReportBookViewModel
        val disposable = viewModel.repository.fetchChapterPrice(commentId,type)
            .map(androidx.room.ResourceMappers.f)
            .onErrorReturn(FunctionDispatcher.ON_ERROR)
            .doOnSuccess(ResultForwardConsumer(viewModel, 4))
            .subscribe()
        viewModel.disposables.add(disposable)
    }
}
