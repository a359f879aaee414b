/*
 * Holds the library screen's state and streams: shelf entries, recommendations, download
 * positions, edit mode and selection. The init block starts the shelf load (only when logged in),
 * the recommendation fetch, the 200ms search debounce, the shelf-record subscription and the
 * download-task watch. All of these are held in disposables and cleared in onCleared. Removing
 * books or moving them to a folder runs on the io scheduler, and a signal is emitted once the work
 * completes. Results reach the screen through the subjects.
 */
package app.framework.common.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.ActOperationList
import app.model.ExtendBookShelf
import app.model.Recommend
import app.remote.BookApi
import app.remote.ProfileApi
import app.remote.RecommendApi
import app.remote.UserPreferences
import com.elritix.data.BookDataRepository
import com.elritix.data.BookshelfRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LibraryViewModel(
    @JvmField val shelfUseCase: BookApi,
    val bookUseCase: RecommendApi,
    val userUseCase: UserPreferences,
    val recommendUseCase: ProfileApi
) : ViewModel() {
    @JvmField val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject, so a new observer gets the latest shelf list at once.
     */
    @JvmField val shelfSubject = BehaviorSubject.create<List<ExtendBookShelf>>()
    val tagsSubject = BehaviorSubject.create<Set<String>>()
    @JvmField val loginSubject = PublishSubject.create<Boolean>()
    @JvmField val vipSubject = PublishSubject.create<Boolean>()
    val firstBookSubject = BehaviorSubject.create<Recommend>()
    val lastBookSubject = BehaviorSubject.create<Recommend>()
    @JvmField val errorSubject = BehaviorSubject.create<ActOperationList>()
    @JvmField var isEditMode = false
    @JvmField val bookRepository: BookshelfRepository =
        ServiceLocator.provideOrderRepository() as BookshelfRepository
    @JvmField val selectedBookIds = HashSet<String>()
    @JvmField val bookCache = HashMap<String, List<ExtendBookShelf>>()
    @JvmField val searchSubject = PublishSubject.create<Boolean>()
    val searchQuerySubject = PublishSubject.create<Boolean>()
    @JvmField val refreshSubject = PublishSubject.create<Boolean>()
    val positionsSubject = BehaviorSubject.create<List<Int>>()
    @JvmField var pageSize = 0
    @JvmField var maxSelection = 10
    @JvmField var shelfItems: ArrayList<ExtendBookShelf> = ArrayList()
    @JvmField var selectedShelf: Recommend? = null
    /**
     * Emitted into shelfSubject by the search debounce. The list object itself is passed, not a
     * copy, so later changes to it show in what observers hold.
     */
    @JvmField val pendingBooks: ArrayList<ExtendBookShelf> = arrayListOf()

    @JvmField val changeSubject = PublishSubject.create<List<ExtendBookShelf>>()
    /** The shelf's edit mode, switched on by the toolbar's edit action (ClickRouter kind 11). */
    @JvmField val editModeSubject = BehaviorSubject.create<Boolean>()


    fun removeBooks(ids: Set<Int>, delFile: Boolean) {
        // Removal runs on the io scheduler. vipSubject (push the shelf) emits only after it completes.
        val deleteBooks = Completable.fromAction {
            bookRepository.removeBooks(ids)
            // The downloaded chapters go too when asked: their files and their download records.
            if (delFile) ids.forEach { shelfUseCase.removeBookFromShelf(it); shelfUseCase.resetBookProgress(it) }
        }
        // Errors are dropped, and vipSubject then does not fire, since doOnComplete runs only on
        // success.
        disposables.add(
            deleteBooks.subscribeOn(Schedulers.io())
                .doOnComplete { vipSubject.onNext(true) }
                .subscribe({}, {})
        )
    }

    /**
     * Each burst of searchQuerySubject events leads to one emission 200ms after the last event.
     * For example, events at 0, 100 and 250ms give one emission at 450ms on RxJava's computation
     * scheduler. The Boolean value is ignored.
     */
    fun setupDebounce() {
        disposables.add(
            searchQuerySubject.debounce(200, TimeUnit.MILLISECONDS)
                .doOnNext {
                    shelfSubject.onNext(pendingBooks)
                }
                .subscribe()
        )
    }

    fun loadRecommendations() {
        // Success publishes the banner and reloads the shelf records (GradeBooksConsumer 1); errors are
        // swallowed.
        val oldCache = recommendUseCase.fetchChapterList(18)
        disposables.add(
            oldCache.subscribe(
                {
                    GradeBooksConsumer(this, 1).accept(it)
                },
                { }
            )
        )
    }

    /**
     * When not logged in nothing is loaded. Otherwise the shelf books are read on io and passed to
     * GradeBooksConsumer 0; failures are ignored.
     */
    fun loadShelfIfLoggedIn() {
        if (!ServiceLocator.isStoreLoggedIn()) return
        val shelfSingle = bookRepository.getShelfBooks().subscribeOn(Schedulers.io())
        disposables.add(
            shelfSingle.doOnSuccess(GradeBooksConsumer(this, 0)).subscribe({}, {})
        )
    }

    /** The shelf records' subscription; a reload replaces it. */
    private var recordsDisposable: Disposable? = null

    fun loadCategoryBooks() {
        // Removing the earlier subscription also disposes it, so only one record stream feeds
        // ShelfListConsumer at a time.
        recordsDisposable?.let { disposables.remove(it) }
        // Each change of the shelf's records is filtered (pageSize) and sorted (maxSelection).
        recordsDisposable = bookRepository.getRecordList()
            .subscribeOn(Schedulers.io())
            .doOnNext(ShelfListConsumer(this, 0))
            .subscribe({}, {})
            .also { disposables.add(it) }
    }

    init {
        loadShelfIfLoggedIn()
        loadRecommendations()
        setupDebounce()
        loadCategoryBooks()
        // shelfUseCase must be a BookDataRepository, or construction throws ClassCastException.
        // Each task list becomes the book ids of its non-null tasks, and a null list gives an
        // empty one; e.g. [task of book 4, null] gives [4].
        disposables.add(
            (shelfUseCase as BookDataRepository).observeDownloadTasks()
                .doOnNext { positionsSubject.onNext(it.orEmpty().mapNotNull { download -> download?.bookId }) }
                .subscribe()
        )
    }

    /**
     * Moves the books into the folder (MoveToCollectionTask), making the folder's entry first when [create]; once
     * done, vipSubject asks for the shelf to be pushed.
     */
    fun moveToCollection(folderName: String, bookIds: Set<Int>, create: Boolean) {
        // andThen starts the move only after createFolder completes, so the folder exists first.
        // On an error, FlagEmitRunnable does not run.
        disposables.add(
            Completable.fromAction { if (create) bookRepository.createFolder(folderName) }
                .andThen(Completable.fromAction(MoveToCollectionTask(this, folderName, bookIds, true)))
                .subscribeOn(Schedulers.io())
                .doOnComplete(FlagEmitRunnable(this, 1))
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class LibraryViewModelFactory : ViewModelProvider.Factory {

        /**
         * The four services come from ServiceLocator in constructor order. Any class that is
         * neither LibraryViewModel nor one of its supertypes throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(LibraryViewModel::class.java) -> LibraryViewModel(
                    ServiceLocator.provideBookRepository(),
                    ServiceLocator.provideTaskRepository(),
                    ServiceLocator.provideVipRepository(),
                    ServiceLocator.provideBenefitsRepository()
                ) as T
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
