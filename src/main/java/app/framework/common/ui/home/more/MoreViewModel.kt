/*
 * Fetches the books of one recommendation ID and publishes every outcome, success or error, to
 * stateSubject, which the fragment observes. Loading starts in init and runs again on each
 * loadData call. Subscriptions are collected and disposed in onCleared.
 */
package app.framework.common.ui.home.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.StoreRecommend
import app.remote.RecommendApi
import app.resource.Resource
import resource.ResourceStatus

class MoreViewModel(
    private val repository: RecommendApi,
    val id: String
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Keeps the latest result so any new subscriber gets it immediately.
     */
    val stateSubject = BehaviorSubject.create<Resource<StoreRecommend>>()

    fun loadData() {
        val subscription = repository.fetchRecommendBooks(id, null)
            .map { Resource(ResourceStatus.SuccessStatus, it) }
            .onErrorReturn { t: Throwable -> Resource.error(t) }
            .doOnSuccess { stateSubject.onNext(it) }
            .subscribe()
        disposables.add(subscription)
    }

    init {
        loadData()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Needed because the view model takes constructor arguments. Any class other than
     * MoreViewModel is rejected with an IllegalArgumentException.
     */
    class Factory(private val id: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(MoreViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                MoreViewModel(ServiceLocator.provideTaskRepository(), id) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
