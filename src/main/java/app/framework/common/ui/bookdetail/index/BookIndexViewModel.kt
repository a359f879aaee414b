/*
 * Keeps the state of a book's chapter index in Rx subjects that the screen observes. On creation
 * it follows observeTaskChanges, loads the chapters without the cache, fetches the book and reads
 * the cached chapter ids. Each User emitted is published to rankSubject and then triggers a cached
 * chapter reload. loadChapters publishes the list before the page state, so a state observer finds
 * chaptersSubject already filled.
 */
package app.framework.common.ui.bookdetail.index

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.BookshelfRepository as OrderDataRepository
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator as Repositories
import app.framework.common.ui.payment.log.PageState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.Chapter
import app.model.ChapterPurchase
import app.model.User
import app.remote.BookApi
import app.remote.DownloadApi
import app.resource.Resource

class BookIndexViewModel(
    val bookId: Int,
    val userRepository: DownloadApi,
    val bookRepository: BookApi
) : ViewModel() {
    /**
     * Every subscription made here is added to this set, so one dispose in onCleared ends them
     * all, including the open-ended observeTaskChanges stream.
     */
    val disposables = CompositeDisposable()

    val config = Repositories.provideOrderRepository() as OrderDataRepository

    /**
     * BehaviorSubjects replay their latest value, so a screen that subscribes after a load still
     * gets it; toastSubject, a PublishSubject, reaches only current subscribers.
     */
    val detailSubject = BehaviorSubject.create<Book>()
    val chaptersSubject = BehaviorSubject.create<List<Chapter>>()
    val selectionSubject = BehaviorSubject.create<Set<String>>()
    val statusSubject = BehaviorSubject.create<PageState>()
    val rankSubject = BehaviorSubject.create<User>()
    val toastSubject: PublishSubject<Resource<Boolean>> = PublishSubject.create()

    init {
        (userRepository as UserDataRepository).observeTaskChanges()
            .doOnNext { rankSubject.onNext(it) }
            .doOnNext { loadChapters(true) }
            .subscribe()
            .let(disposables::add)
        loadChapters(false)
        // The book gives the screen its title and the download its name.
        bookRepository.fetchBookShelfState(bookId)
            .subscribe({ detailSubject.onNext(it) }, { it.printStackTrace() })
            .let(disposables::add)
        (bookRepository as BookDataRepository).getCachedChapterIds(bookId)
            .doOnNext {
                // A null list becomes an empty set and null ids are dropped; an error ends the
                // stream with an empty set that doOnNext never sees, so selectionSubject keeps its
                // last value.
                selectionSubject.onNext(it.orEmpty().filterNotNull().toSet())
            }
            .onErrorReturnItem(setOf())
            .subscribe()
            .let(disposables::add)
    }

    fun loadChapters(useCache: Boolean) {
        // The page shows loading only until the first list arrives; later reloads keep it shown.
        if (!chaptersSubject.hasValue()) statusSubject.onNext(PageState.LOADING)
        // An empty list still fills chaptersSubject and sets EMPTY; a failure sets ERROR and
        // leaves the previous list in chaptersSubject.
        bookRepository.getChapters(bookId, useCache)
            .doOnSuccess { chaptersSubject.onNext(it) }
            .subscribe(
                { chapters: List<Chapter> -> statusSubject.onNext(if (chapters.isEmpty()) PageState.EMPTY else PageState.COMPLETE) },
                { statusSubject.onNext(PageState.ERROR) })
            .let(disposables::add)
    }

    /** Pull to refresh: loads the chapters again without the cache. */
    fun refresh() = loadChapters(false)

    /** Loads the chapters; [force] skips the cache (BookIndexCallback kind 0). */
    fun load(force: Boolean) = loadChapters(!force)

    class Factory(val bookId: Int) : ViewModelProvider.Factory {
        // Any class other than BookIndexViewModel makes create throw IllegalArgumentException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(BookIndexViewModel::class.java) ->
                BookIndexViewModel(
                    bookId,
                    Repositories.provideUserRepository(),
                    Repositories.provideBookRepository()
                ) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    public override fun onCleared() {
        disposables.dispose()
    }

    /** Chapters bought from the catalogue, to be marked as purchased there. */
    val purchaseSubject = BehaviorSubject.create<ChapterPurchase>()
}
