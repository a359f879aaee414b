/*
 * Loads one feedback thread by id and publishes each result, success or failure, as a Resource on
 * feedSubject. Loading starts in init and runs again on each loadDetail call. The factory supplies
 * the repository from ServiceLocator.
 */
package app.framework.common.ui.feedback.detail

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.di.ServiceLocator
import app.model.ReplyPair
import app.remote.DownloadApi
import app.resource.Resource

class FeedBackDetailViewModel(private val repository: DownloadApi, private val feedId: Int) : ViewModel() {
    /**
     * A BehaviorSubject replays the latest result to each new subscriber, so a recreated fragment
     * view gets the current thread without reloading.
     */
    val feedSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<ReplyPair>>>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        loadDetail()
    }

    @SuppressLint("CheckResult")
    fun loadDetail(){
        // onErrorReturn turns a failed request into an error Resource, so failures reach the
        // subject as values and the subject itself never terminates.
        disposables.add(
            repository.fetchBookTags(feedId)
                .map(MultiCaseDispatcher.LIST_TO_RESULT_E)
                .onErrorReturn { BookDetailMapper.ERROR_RESOURCE_4.apply(it) }
                .doOnSuccess {
                    feedSubject.onNext(it as Resource<List<ReplyPair>>)
                }
                .subscribe()
        )
    }

    override fun onCleared() {
        // Disposes any request still running when the view model is destroyed.
        disposables.clear()
    }

    class FeedBackDetailViewModelFactory(val feedId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only FeedBackDetailViewModel or one of its supertypes can be requested; any other
            // class throws.
            if (modelClass.isAssignableFrom(FeedBackDetailViewModel::class.java)) {
                val userRepository = ServiceLocator.provideUserRepository()
                return FeedBackDetailViewModel(userRepository, feedId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** Reloads the feedback thread, as the retry button of the error state does. */
    fun refresh() = loadDetail()
}
