/*
 * Loads pages of CostBook records from the repository and publishes the loading state and then the
 * result through the state subject. Construction requests page 0 at once. After that, loadNextPage
 * asks for the page after the last one requested. Because state is a BehaviorSubject, an observer
 * that subscribes late still receives the latest value. Every request subscription is kept in
 * disposables and cleared in onCleared.
 */
package app.framework.common.ui.subscribe.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.MultiCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.CostBook
import app.remote.CatalogApi
import app.resource.Resource
import resource.ResourceStatus

class SubscribeRecordViewModel(
    val repository: CatalogApi
) : ViewModel() {
    /**
     * Builds the view model with ServiceLocator.provideChapterRepository(). Any other requested
     * class throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SubscribeRecordViewModel::class.java)) {
                return SubscribeRecordViewModel(ServiceLocator.provideChapterRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    @JvmField val disposables = CompositeDisposable()
    @JvmField
    val state: BehaviorSubject<Resource<List<CostBook>>> = BehaviorSubject.create()

    /** The page loadNextPage asks for: one past the last page requested. */
    private var nextPage = 0

    init {
        loadPage(0)
    }

    fun loadNextPage() = loadPage(nextPage)

    fun loadPage(page: Int) {
        // This is set before the request runs, so a failed page is not retried by loadNextPage.
        // For example, if loadPage(2) fails, the next call asks for page 3.
        nextPage = page + 1
        state.onNext(Resource(ResourceStatus.LoadingStatus))
        // Load the page and push the outcome into state.
        val single = repository.fetchCategories(page).map { if (page > 0 && it.isEmpty()) Resource(ResourceStatus.SuccessStatus, it) else MultiCaseDispatcher.LIST_TO_RESULT_E.apply(it) as Resource<List<CostBook>> }
        // Any error is replaced by BookDetailMapper.ERROR_RESOURCE_13, so the chain never ends
        // with an error.
        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(single, BookDetailMapper.ERROR_RESOURCE_13, null)
        // Subscribing starts the request. Tracking the disposable lets onCleared cancel it while
        // it is still in flight.
        val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(withFallback, MultiCallback(this, 13)).subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes every pending request; the composite can still accept new ones afterwards.
        disposables.clear()
    }
}
