/*
 * Holds the history stream for the screen. The repository's read history is pushed into the books
 * BehaviorSubject, so new observers get the latest list, and selectionSubject carries
 * deletion-complete signals to the fragment. Subscriptions stay in disposables until the ViewModel
 * is cleared.
 */
package app.framework.common.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.remote.BookApi
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.BookAndExtension

class HistoryViewModel(@JvmField val repository: BookApi) : ViewModel() {
    val disposables = CompositeDisposable()
    val books = BehaviorSubject.create<List<BookAndExtension>>()
    val selectionSubject = PublishSubject.create<Boolean>()

    init {
        observeBooks()
    }

    fun observeBooks() {
        // Both handlers are empty, so an error ends this subscription silently and books keeps its
        // last list.
        disposables.add(
            repository.readHistory()
                .doOnNext { books.onNext(it) }
                .subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class HistoryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only HistoryViewModel or a supertype passes; any other class throws
            // IllegalArgumentException.
            require(modelClass.isAssignableFrom(HistoryViewModel::class.java)) {"Unknown ViewModel class"}
            @Suppress("UNCHECKED_CAST")
            return HistoryViewModel(ServiceLocator.provideBookRepository()) as T
        }
    }

    /** Loads the history again, as the retry button of the error state does. */
    fun refresh() = observeBooks()
}
