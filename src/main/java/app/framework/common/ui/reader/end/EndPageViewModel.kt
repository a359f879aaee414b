/*
 * Holds the state of one book's end page as Rx subjects that the screen observes. Construction
 * calls loadData, which starts three repository requests for bookId and wires the page and click
 * streams, so that results land in the subjects. Every subscription goes into one
 * CompositeDisposable, which onCleared clears. BehaviorSubjects replay their latest value to
 * observers that subscribe late, while PublishSubjects deliver only events sent after the
 * subscription.
 */
package app.framework.common.ui.reader.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ErrorConsumer
import com.elritix.data.UserRelationRepository
import app.di.ServiceLocator
import io.reactivex.Single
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

class EndPageViewModel(
    @JvmField val bookId: Int,
    val repository: BookApi,
    @JvmField val pageRepository: RecommendApi,
) : ViewModel() {

    /**
     * The cast throws ClassCastException during construction if the settings repository is any
     * other type.
     */
    val userData = ServiceLocator.provideSettingsRepository() as UserRelationRepository

    val disposables = CompositeDisposable()

    @JvmField val bookSubject = BehaviorSubject.create<Book>()

    @JvmField val recommendBooksSubject = BehaviorSubject.create<Resource<List<EndPageBook>>>()

    @JvmField val bookClickSubject: PublishSubject<EndPageBook> = PublishSubject.create()

    /**
     * Each page number sent here becomes a Single through the function given to flatMapSingle.
     * Being a PublishSubject, it drops any number sent before that subscription exists.
     */
    @JvmField val pageSubject = PublishSubject.create<Int>()

    val followSubject = PublishSubject.create<Resource<Boolean>>()

    @JvmField val claimSubject = PublishSubject.create<Resource<Boolean>>()

    @JvmField val couponSubject = PublishSubject.create<Resource<ShareInfo>>()

    @JvmField val giftSubject = PublishSubject.create<DedicatedData>()

    @JvmField val lastPageBookSubject = BehaviorSubject.create<LastPageBookInfo>()

    init {
        // Runs inside construction, so the requests start as soon as the factory builds the model.
        loadData()
    }

    fun loadData() {
        // The shelf state result goes to ResultForwardConsumer with this model. Failures go to
        // ErrorConsumer.PRINTER instead of reaching the subjects.
        repository.fetchBookShelfState(bookId, false)
            .subscribe(ResultForwardConsumer(this, 0), ErrorConsumer.PRINTER)
            .apply { disposables.add(this) }

        // Only the success side matters: doOnSuccess pushes the stats into lastPageBookSubject,
        // and the empty lambda just keeps the chain subscribed.
        repository.fetchBookStats(bookId)
            .doOnSuccess { lastPageBookSubject.onNext(it) }
            .subscribe({ }, ErrorConsumer.PRINTER)
            .apply { disposables.add(this) }

        // Same pattern: the author data becomes the next DedicatedData on giftSubject.
        repository.fetchBookAuthor(bookId)
            .doOnSuccess { giftSubject.onNext(it) }
            .subscribe({ }, ErrorConsumer.PRINTER)
            .apply { disposables.add(this) }

        // flatMapSingle runs the Singles of several page numbers at once and merges their results
        // with no order among them.
        val pageObservable = pageSubject
            .flatMapSingle(androidx.room.z_2(this, 9) as io.reactivex.functions.Function<Int, Single<EndPageBook>>)

        pageObservable
            .subscribe()
            .apply { disposables.add(this) }

        // Loaded books are collected and published as the recommendations once the last page is in
        val onClickStash = ArrayList<EndPageBook>()
        // Each clicked book is appended to onClickStash. When bookClickSubject completes, the
        // runnable gets the whole stash, and a completed subject emits nothing more.
        bookClickSubject
            .doOnNext { onClickStash.add(it) }
            .doOnComplete {
                DeferredActionRunnable(this, onClickStash, 0).run()
            }
            .subscribe()
            .apply { disposables.add(this) }

        // Must come after the subscriptions above, because PublishSubject does not replay and page
        // 0 sent earlier would be lost.
        pageSubject.onNext(0)
    }

    class EndPageViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked. The model is built with the ServiceLocator repositories
            // and cast to T unchecked.
            return EndPageViewModel(bookId, ServiceLocator.provideBookRepository(), ServiceLocator.provideTaskRepository()) as T
        }
    }

    /** Loads the end page again, as the retry button of the error state does. */
    fun refresh() = loadData()

    override fun onCleared() {
        // Disposes every subscription loadData added, so no request result reaches the subjects
        // once the screen is gone. Unlike dispose, clear leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
