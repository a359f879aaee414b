/*
 * Loads one book's CostDetail records from CatalogApi.fetchBookRecords and publishes every step on
 * resultSubject, a BehaviorSubject that replays the latest Resource to new subscribers. Each
 * loadPage emits Loading and then, unless cleared first, one of Empty, Success or Error. Request
 * failures are turned into Error resources, so the subject never terminates. The first load starts
 * in init, before any view subscribes.
 */
package app.framework.common.ui.subscribe.chaptersub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di.ServiceLocator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleDoOnSuccess

import app.model.CostDetail

import app.remote.CatalogApi

import app.resource.Resource
import resource.ResourceStatus

class ChapterSubscribeViewModel(val bookId: Int, val repository: CatalogApi) : ViewModel() {

    val disposables = CompositeDisposable()

    @JvmField val resultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<CostDetail>>>()

    init {
        loadPage(0)
    }

    fun loadPage(page: Int) {
        resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        val records = repository
            .fetchBookRecords(bookId, page)
            .map { list ->
                if (list.isEmpty() && page == 0) {
                    Resource<List<CostDetail>>(ResourceStatus.LoadStateEmpty)
                } else {
                    Resource<List<CostDetail>>(ResourceStatus.SuccessStatus, list)
                }
            }
        // The failure's message becomes the Error description, or an empty description when the
        // message is null.
        val withFallback = SingleOnErrorReturn<Resource<List<CostDetail>>>(records, { error ->
            Resource<List<CostDetail>>(ResourceStatus.Error(desc = error.message ?: ""))
        }, null)
        // Overlapping calls do not cancel each other, so each emits its result in the order the
        // requests finish. onCleared disposes any that are still pending.
        val disposable = SingleDoOnSuccess(withFallback) { resultSubject.onNext(it) }.subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ChapterSubscribeViewModel::class.java)) {
                // Each call builds a new view model with the repository from ServiceLocator, and
                // any other requested class throws.
                return ChapterSubscribeViewModel(bookId, ServiceLocator.provideChapterRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
