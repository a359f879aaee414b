/*
 * Loads the feedback list for UserFeedBackFragment and keeps its disposables. feedSubject is a
 * BehaviorSubject, so a subscriber arriving later, such as a rebuilt view, first receives the
 * latest Resource. Page 0 is requested once, when the ViewModel is constructed.
 */
package app.framework.common.ui.feedback.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.ResourceMappers
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.resource.Resource
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.FeedItem
import app.remote.DownloadApi

class UserFeedBackViewModel(
    val repository: DownloadApi
) : ViewModel() {

    val disposables = CompositeDisposable()

    val feedSubject = BehaviorSubject.create<Resource<List<FeedItem>>>()

    init {
        loadPage(0)
    }

    fun loadPage(page: Int) {
        // onErrorReturn turns errors into a value, so the argument-less subscribe never receives
        // an error. Each call adds its own disposable, and onCleared disposes any request still
        // running.
        val disposable = repository.fetchAudioList(page)
            .map(ResourceMappers.j)
            .onErrorReturn(FunctionDispatcher.ON_ERROR)
            .doOnSuccess(UiEventConsumer(this, 17))
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class UserFeedBackViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(UserFeedBackViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return UserFeedBackViewModel(ServiceLocator.provideUserRepository()) as T
        }

    }

}
