/*
 * Loads one page of a batch purchase's chapters through CatalogApi and publishes each attempt as a
 * Resource: first a loading state, then either success with the list or an error. The first page
 * is requested in init, so creating the view model through its factory starts the request.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import app.model.BatchSubscribeDetail
import app.remote.CatalogApi
import app.resource.Resource
import resource.ResourceStatus

class BatchSubscribeLogViewModel(private val bookId: Int, private val batchId: Int, private val repository: CatalogApi) : ViewModel() {
    @JvmField val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest state, so a view that subscribes after a load has begun
     * still receives it.
     */
    val resultSubject: io.reactivex.subjects.BehaviorSubject<Resource<List<BatchSubscribeDetail>>> = io.reactivex.subjects.BehaviorSubject.create()

    init {
        loadPage(0)
    }

    fun loadPage(limit: Int) {
        resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))

        // Failures become an Error resource instead of an error signal. Because of this,
        // resultSubject never terminates and later loads can still publish to it.
        val disposable = repository.fetchRankedBooks(bookId, batchId, limit)
                .map { Resource(ResourceStatus.SuccessStatus, it) }
                .onErrorReturn { Resource(ResourceStatus.Error()) }
                .doOnSuccess {
                    resultSubject.onNext(it)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes requests still in flight, so no result is pushed after the view model is
        // cleared.
        disposables.clear()
    }

    /**
     * Supplies the two ids and a repository from ServiceLocator. Any other view model class is
     * rejected with an exception.
     */
    class Factory(private val bookId: Int, private val batchId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BatchSubscribeLogViewModel::class.java)) {
                return BatchSubscribeLogViewModel(
                    bookId,
                    batchId,
                    ServiceLocator.provideChapterRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
