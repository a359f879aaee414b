/*
 * Keeps the user's VIP details in a BehaviorSubject, fed from the repository's stream, which must
 * be a UserDataRepository. Each value pushed to inputSubject is debounced, and the survivor is
 * handed to a function object built from this view model, whose Completable runs the load. Both
 * subscriptions share one CompositeDisposable cleared in onCleared.
 */
package app.framework.common.ui.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.UserVipOwner
import app.remote.DownloadApi
import com.elritix.data.UserDataRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchViewModel(val repository: DownloadApi) : ViewModel() {
    private val disposables = CompositeDisposable()
    @JvmField val stateSubject = BehaviorSubject.create<UserVipOwner>()
    @JvmField
    val inputSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    fun observeState(): Observable<UserVipOwner> = stateSubject.hide()

    init {
        // The cast throws ClassCastException if the repository is not a UserDataRepository.
        disposables.add(
            (repository as UserDataRepository).getUserVIPDetailInfo()
                .doOnNext { stateSubject.onNext(it) }
                .subscribe()
        )

        // Only the last input after 250 ms of quiet triggers a load; a failed load never ends
        // this subscription.
        disposables.add(
            inputSubject.debounce(250, TimeUnit.MILLISECONDS)
                .flatMapCompletable { androidx.room.f_2(this, 7).apply(it) as io.reactivex.CompletableSource }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                // A ClassCastException is thrown here, where RatingViewModel's factory throws
                // IllegalArgumentException.
                throw ClassCastException("not a valid class")
            }
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(ServiceLocator.provideUserRepository()) as T
        }
    }
}
