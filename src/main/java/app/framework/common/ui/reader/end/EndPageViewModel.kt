package app.framework.common.ui.reader.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ErrorConsumer
import com.elritix.data.UserRelationRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo
import app.model.ShareInfo
import app.remote.BookApi
import app.remote.RecommendApi
import app.resource.Resource

/**
 * Loads the end-page data for bookId as soon as it is constructed. Results reach the UI through
 * the subjects below. BehaviorSubjects replay their latest value to late subscribers;
 * PublishSubjects do not.
 */
class EndPageViewModel(
    val bookId: Int,
    val repository: BookApi,
    val pageRepository: RecommendApi,
) : ViewModel() {

    val userData = ServiceLocator.provideSettingsRepository() as UserRelationRepository

    val disposables = CompositeDisposable()

    val bookSubject = BehaviorSubject.create<Book>()

    val recommendBooksSubject = BehaviorSubject.create<Resource<List<EndPageBook>>>()

    val bookClickSubject: PublishSubject<EndPageBook> = PublishSubject.create()

    /**
     * Each value pushed here triggers one fetch of read-action recommendations. flatMapSingle lets
     * overlapping fetches run at the same time.
     */
    val pageSubject = PublishSubject.create<Int>()

    val followSubject = PublishSubject.create<Resource<Boolean>>()

    val claimSubject = PublishSubject.create<Resource<Boolean>>()

    val couponSubject = PublishSubject.create<Resource<ShareInfo>>()

    val giftSubject = PublishSubject.create<DedicatedData>()

    val lastPageBookSubject = PublishSubject.create<LastPageBookInfo>()

    /**
     * Runs during construction, so every request starts when the factory builds the model.
     */
    init {
        loadData()
    }

    fun loadData() {
        repository.fetchBookShelfState(bookId, refresh = false)
            .subscribe({ followSubject.onNext(it) }, ErrorConsumer.PRINTER)
            .apply { disposables.add(this) }

        repository.fetchBookStats(bookId)
            .doOnSuccess { lastPageBookSubject.onNext(it) }
            .subscribe()
            .apply { disposables.add(this) }

        repository.fetchBookAuthor(bookId)
            .doOnSuccess { giftSubject.onNext(it) }
            .subscribe()
            .apply { disposables.add(this) }

        val pageObservable = pageSubject
            .flatMapSingle { pageRepository.fetchReadActionRec(bookId) }

        pageObservable
            .subscribe()
            .apply { disposables.add(this) }

        // Clicked books are collected and reported once the click stream completes
        val onClickStash = ArrayList<EndPageBook>()
        // Clicked ids are sent as strings in click order. For example, books 12 then 40 give
        // ["12", "40"].
        bookClickSubject
            .doOnNext { onClickStash.add(it) }
            .doOnComplete {
                val list = ArrayList<String>()
                onClickStash.forEach { book ->
                    list.add(book.bookId.toString())
                }
                pageRepository.insertActionRec(bookId.toString(), list)
            }
            .subscribe()
            .apply { disposables.add(this) }

        // Emitted last, after the pageSubject subscription exists. A PublishSubject drops values
        // sent before anyone subscribes.
        pageSubject.onNext(0)
    }

    /**
     * Needed because the default provider cannot pass bookId into the constructor.
     */
    class EndPageViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EndPageViewModel(bookId, ServiceLocator.provideBookRepository(), ServiceLocator.provideTaskRepository()) as T
        }
    }
}
