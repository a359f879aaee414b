/*
 * A view model built from a given list of books. At creation it sends the ids of those books to
 * the book api once. It also keeps resultSubject fed with the book ids of the shelf records. Both
 * subscriptions are held in disposables and cleared in onCleared. The nested factory builds it
 * with the book repository from ServiceLocator and the list it was given.
 */
package app.framework.common.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.Book
import app.remote.BookApi
import app.remote.ProfileApi
import com.elritix.data.BookshelfRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BookListViewModel(
    val bookUseCase: BookApi,
    val books: List<Book>
) : ViewModel() {
    val disposables = CompositeDisposable()
    val bookRepository: BookshelfRepository =
        ServiceLocator.provideOrderRepository() as BookshelfRepository
    /**
     * A BehaviorSubject, so a new observer gets the latest list of shelf record book ids at once.
     */
    @JvmField val resultSubject = BehaviorSubject.create<List<Int>>()
    val changeSubject = PublishSubject.create<Boolean>()

    /** Adds a recommended book to the reader's library. */
    val repository: ProfileApi = ServiceLocator.provideBenefitsRepository()

    init {
        // The filter turns the Single into a Maybe that completes empty when books is empty, so
        // fetchBookIds is not called then. Otherwise the ids are sent as an int array, e.g. books
        // 3 and 7 give [3, 7].
        disposables.add(
            Single.create<List<Book>> { it.onSuccess(books) }
                .filter { it.isNotEmpty() }
                .map { list -> list.map { it.id } }
                .flatMapSingle { bookUseCase.fetchBookIds(it.toIntArray(), false) }
                .subscribe()
        )
        // The record query runs on the io scheduler. Each emitted record list becomes its book
        // ids, e.g. records for books 5 and 9 give [5, 9]. Errors end the stream without reaching
        // resultSubject.
        disposables.add(
            bookRepository.getRecordList().subscribeOn(Schedulers.io())
                .map { records -> records.map { it.bookShelf.bookId } }
                .doOnNext { resultSubject.onNext(it) }
                .subscribe({ }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class BookListViewModelFactory(val books: List<Book>) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only BookListViewModel or one of its supertypes is accepted; any other class throws.
            if (!modelClass.isAssignableFrom(BookListViewModel::class.java)) {
                throw ClassCastException("not ActionTypeSixViewModel class")
            }
            return BookListViewModel(ServiceLocator.provideBookRepository(), books) as T
        }
    }
}
