/*
 * Loads a book's top-fans list and publishes each attempt through rewardsSubject as Resource
 * values. A load emits Loading when it subscribes, then either the list or an Error. The first
 * load starts in init, so a value exists before any view subscribes, and the BehaviorSubject
 * replays the latest one to each new subscriber. Factory supplies the book id together with the
 * repository from ServiceLocator.
 */
package app.framework.common.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import app.model.BookReward
import app.remote.BookApi
import app.resource.Resource
import resource.ResourceStatus

class TopFansViewModel(private val bookId : Int, private val repository: BookApi) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Holds and replays only the most recent Resource; older states are not kept.
     */
    @JvmField var rewardsSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<BookReward>>>()

    init {
        loadTopFans()
    }

    /**
     * Each call subscribes a new request and adds it to disposables. Earlier requests are not
     * cancelled, so their results still reach rewardsSubject.
     */
    fun loadTopFans() {
        val rewardsObservable = repository.fetchBookStatus(bookId)
            .doOnSubscribe {
                rewardsSubject.onNext(Resource(ResourceStatus.LoadingStatus))
            }.doOnSuccess {
                // An empty list is still published as a successful Resource.
                rewardsSubject.onNext(Resource(it.list))
            }.subscribe({}, { rewardsSubject.onNext(Resource(ResourceStatus.Error())) })
        disposables.add(rewardsObservable)
    }

    override fun onCleared() {
        // Disposes any request still in flight when the ViewModel is cleared.
        disposables.clear()
    }

    class Factory(private val bookId: Int) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts TopFansViewModel or any supertype of it; any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
                return TopFansViewModel(bookId,ServiceLocator.provideBookRepository()) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
