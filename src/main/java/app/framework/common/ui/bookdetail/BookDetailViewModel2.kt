package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookDataRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.ChapterPurchase
import app.resource.Resource
import resource.ResourceStatus

/**
 * bookId is a constructor argument, so the default provider cannot build this ViewModel; it must
 * be created through Factory.
 */
class BookDetailViewModel2(val bookId: Int) : ViewModel() {

    val compositeDisposable = CompositeDisposable()
    val bookRepository: BookDataRepository = ServiceLocator.provideBookRepository() as BookDataRepository

    @JvmField val loadingSubject = PublishSubject.create<Resource<Boolean>>()
    val bookDetailSubject = PublishSubject.create<Resource<ChapterPurchase>>()

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * Unlocks the whole book: every chapter of its catalogue is bought in one request. The outcome
     * goes to loadingSubject, Complete on success and an error resource otherwise.
     */
    fun unlockBook() {
        compositeDisposable.add(
            bookRepository.fetchBookList(bookId, false)
                .flatMapCompletable { chapters -> bookRepository.downloadChapters(bookId, chapters.map { it.id }.toIntArray()) }
                .subscribe({ loadingSubject.onNext(Resource(ResourceStatus.Complete)) },
                    app.framework.common.ads.SwitchedCallback(this, 3))
        )
    }

    /** The book's whole-book price and discount, on bookDetailSubject (a failure as an error resource). */
    fun fetchBookDetail() {
        compositeDisposable.add(bookRepository.fetchBookDetail(bookId).subscribe(androidx.room.a0_2(this, 4), app.framework.common.ads.UiEventConsumer(this, 7)))
    }

    class Factory(val bookId: Int) :
        ViewModelProvider.Factory {
        /**
         * Only this class or one of its supertypes passes the check, so the unchecked cast below
         * holds; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BookDetailViewModel2::class.java)) {
                return BookDetailViewModel2(bookId) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
