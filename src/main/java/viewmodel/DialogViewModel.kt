package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.ActionDetail
import com.elritix.data.BookshelfRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * View model of the popup that recommends the books of one action (DialogType6): it tells which
 * of them are already on the shelf and reports books added from the dialog.
 */
class DialogViewModel(
    val repository: BookshelfRepository,
    val actionDetail: ActionDetail
) : ViewModel() {
    val disposables = CompositeDisposable()
    val bookshelfRepository: BookshelfRepository get() = repository

    /** true each time a book of the dialog has been added to the library. */
    val addLibraryResult = PublishSubject.create<Boolean>()

    /** The ids of the books on the shelf; late observers get the latest list. */
    val libraryBookIds = BehaviorSubject.create<List<Int>>()

    /** true when a request of this dialog failed with API error code -3. */
    val resultSubject = PublishSubject.create<Boolean>()

    init {
        disposables.add(
            bookshelfRepository.getRecordList().subscribeOn(Schedulers.io())
                .map { records -> records.map { it.bookShelf.bookId } }
                .doOnNext { libraryBookIds.onNext(it) }
                .subscribe({ }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class DialogViewModelFactory(val actionDetail: ActionDetail) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(DialogViewModel::class.java)) {
                throw ClassCastException("not DialogViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return DialogViewModel(ServiceLocator.provideOrderRepository() as BookshelfRepository, actionDetail) as T
        }
    }
}
