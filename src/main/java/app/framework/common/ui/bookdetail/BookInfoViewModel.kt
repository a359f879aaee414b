package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.EpoxyAdapterAdStateListener
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Score as BookDetail
import io.reactivex.Observable as GenreObservable
import app.remote.BookApi
import app.resource.Resource
import resource.ResourceStatus

/**
 * detailSubject is a PublishSubject, so only observers subscribed at emission time receive a
 * loaded detail. A late subscriber misses it.
 */
class BookInfoViewModel(val repository: BookApi) : ViewModel() {
    val disposables = CompositeDisposable()
    val detailSubject = PublishSubject.create<Resource<BookDetail>>()
    @JvmField val errorSubject = PublishSubject.create<Resource<String>>()

    val detail: GenreObservable<Results>
        get() = androidx.appcompat.widget.i_2.d(detailSubject, detailSubject)
            .filter { it.status is ResourceStatus.SuccessStatus }
            .map { Results.Detail(it.data) }

    /** Results of rating the book: a success makes the detail screen reload the score. */
    val submitResult = PublishSubject.create<Resource<Any>>()

    /** The score of the book as loaded, for the detail screen. */
    fun scoreInfo(): GenreObservable<Resource<BookDetail>> = androidx.appcompat.widget.i_2.d(detailSubject, detailSubject)

    /** What the score views react to: the loaded detail, or a rating that was accepted. */
    abstract class Results {
        class Detail(val detail: BookDetail?) : Results()
        object Evaluate : Results()
    }

    /**
     * Success goes through its doOn callback, failure through the subscriber's error handler (an
     * error resource on detailSubject).
     */
    fun loadBook(bookId: Int) {
        disposables.add(repository.fetchBookChapters(bookId)
            .doOnSuccess(EpoxyAdapterAdStateListener(this, 2))
            .subscribe({ }, androidx.room.z_2(this, 2)))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Only BookInfoViewModel can be built here. Any other class throws IllegalArgumentException.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BookInfoViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BookInfoViewModel(ServiceLocator.provideBookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
