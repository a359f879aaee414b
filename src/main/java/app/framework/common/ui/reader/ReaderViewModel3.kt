/*
 * Gives reader screens a stream of Int pairs about the page and a shared store of subscriptions.
 * Both live as long as this ViewModel.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.FeedRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import app.remote.ReportApi

class ReaderViewModel3(val repository:ReportApi) : ViewModel(){

    /**
     * A BehaviorSubject replays the latest pair to each new subscriber.
     */
    @JvmField val pageSubject = io.reactivex.subjects.BehaviorSubject.create<Pair<Int, Int>>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        // Subscriptions added to disposables are disposed when the ViewModel is cleared.
        disposables.clear()
    }

    class ReaderViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is not checked; this factory always builds a
            // ReaderViewModel3.
            return ReaderViewModel3(FeedRepository(ServiceLocator.store)) as T
        }
    }
}
