package app.framework.common.ads

import app.framework.common.ui.bookdetail.BlockUserViewModel
import app.model.ComplaintChapter
import app.resource.Resource
import io.reactivex.functions.Consumer

/**
 * Success callback of a comment report sent from the book detail screen (kind 4): the result,
 * already a resource (success or error), goes to the view model's reportSubject.
 */
class ResultForwardConsumer(private val viewModel: BlockUserViewModel, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        viewModel.reportSubject.onNext(result as Resource<ComplaintChapter>)
    }
}
