/*
 * Holds ranking data for one home page and exposes it through two subjects. booksSubject replays
 * the latest store-recommend result to each new subscriber, while itemsSubject only forwards
 * load-more pages emitted after subscription. Requests start from init, turn errors into
 * Resource.error instead of ending the stream, and are tracked in disposables so they end with the
 * view model.
 */
package app.framework.common.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.StoreRecommend
import app.remote.RankingApi
import app.resource.Resource

class HomeViewModel(val repository: RankingApi, val page: Int) :
    ViewModel() {

    val disposables = CompositeDisposable()
    val userDataRepository: UserDataRepository = ServiceLocator.provideUserRepository() as UserDataRepository

    val booksSubject = BehaviorSubject.create<Resource<List<StoreRecommend>>>()
    val itemsSubject = PublishSubject.create<Resource<List<Book>>>()

    class Factory(val categoryId: Int) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                // categoryId becomes the page that is passed to every fetchRankingList call.
                return HomeViewModel(ServiceLocator.provideMessageRepository(), categoryId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        // Loading starts as soon as the view model is created, without forcing a refresh.
        requestData(false)
    }

    /**
     * Drops the loads still running, so an earlier page cannot land after a reload.
     */
    fun refresh() {
        disposables.clear()
    }

    fun requestData(forceRefresh: Boolean) {
        val disposable = repository.fetchRankingList(null, forceRefresh, page)
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it) }
            .doOnNext { booksSubject.onNext(it) }
            .subscribe()

        disposables.add(disposable)
    }

    override fun onCleared() {
        // Unlike clear in refresh, dispose also cancels any disposable added to the composite
        // afterwards.
        disposables.dispose()
    }

}
