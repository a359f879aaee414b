package app.framework.common.ads

import app.framework.common.ui.bookdetail.BookInfoViewModel
import app.model.Score as BookDetail
import app.resource.Resource
import io.reactivex.functions.Consumer

/**
 * Success callback of BookInfoViewModel.loadBook (kind 2): the loaded book detail goes to the
 * view model's detailSubject as a success resource.
 */
class EpoxyAdapterAdStateListener(private val viewModel: BookInfoViewModel, private val kind: Int) :
    Consumer<BookDetail> {

    override fun accept(detail: BookDetail) {
        viewModel.detailSubject.onNext(Resource(detail))
    }
}
