package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.Book
import app.model.BookAndExtension
import app.model.Chapter
import app.model.ChapterDetail
import app.remote.BookApi
import app.resource.Resource
import com.elritix.data.BookDataRepository
import group.deny.app.reader.ChapterItem
import group.deny.app.reader.ContentItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ResourceStatus
import io.reactivex.Observable

/**
 * State of the reader screen: the book, its catalog, the chapter on screen and the chapters
 * around it. Chapters are handed to the fragment as ContentItems on contentSubject, with a
 * direction: -1 the previous chapter, 0 the chapter to open, 1 the next chapter.
 */
class ReaderViewModel2(@JvmField val bookId: Int, startChapterId: Int) : ViewModel() {
    @JvmField
    val bookRepository: BookApi = ServiceLocator.provideBookRepository()

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val bookSubject: BehaviorSubject<BookAndExtension> = BehaviorSubject.create()

    @JvmField
    val chapterListSubject: BehaviorSubject<Resource<List<Chapter>>> = BehaviorSubject.create()

    @JvmField
    val contentSubject: PublishSubject<ContentItem> = PublishSubject.create()

    @JvmField
    val statusSubject: PublishSubject<ResourceStatus> = PublishSubject.create()

    /** Ids of chapters that the reader has opened, for the catalog's read marks. */
    @JvmField
    val readChapterIdsSubject: BehaviorSubject<Set<String>> = BehaviorSubject.create()

    /** Emits once the user has bought chapters: pendingPages then holds their ids. */
    @JvmField
    val refreshSignal: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    val pendingPages: MutableSet<Int> = LinkedHashSet()

    @JvmField
    var requireNetwork = false

    @JvmField
    var currentChapter: ChapterDetail? = null

    @JvmField
    var lastChapter: ChapterDetail? = null

    @JvmField
    var currentChapterId = startChapterId

    /** The chapter the reader was asked to open; 0 resumes where the book was left. */
    @JvmField
    val chapterId = startChapterId

    @JvmField
    var autoBuy = false

    @JvmField
    var vipOpening = false

    /** Set when the reader was opened from a forked chapter link. */
    var fork = false
        private set

    /** A popup to show before leaving the reader; none is configured by default. */
    var exitPopup: Any? = null

    var promptAddLibrary = true

    var addedToLibrary = false
        private set

    val autoUnlockEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val readChapterIds = LinkedHashSet<String>()

    init {
        reload()
    }

    fun currentBook(): Book? = bookSubject.value?.book

    fun getCurrentChapter(): ChapterDetail? = currentChapter

    fun getAccount(): Book? = currentBook()

    fun setFork(fork: Boolean) {
        this.fork = fork
    }

    /** Loads the book, then its catalog, then the chapter to start with. */
    fun reload() {
        statusSubject.onNext(ResourceStatus.LoadingStatus)
        disposables.add(
            bookRepository.fetchBookById(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ book ->
                    addedToLibrary = book.extension.favorite
                    autoBuy = book.extension.autoSubscribe
                    autoUnlockEnabled.onNext(book.extension.autoSubscribe)
                    bookSubject.onNext(book)
                    if (currentChapterId <= 0) {
                        currentChapterId = book.extension.chapterId.takeIf { it > 0 } ?: book.extension.firstChapterId
                    }
                    refresh(false)
                    loadChapter(currentChapterId, book.extension.chapterPosition.toLong(), false)
                }, { statusSubject.onNext(errorStatus(it)) })
        )
    }

    /** Reloads the catalog; force asks the server rather than the cache. */
    fun refresh(force: Boolean) {
        chapterListSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        disposables.add(
            bookRepository.fetchBookList(bookId, force)
                .subscribeOn(Schedulers.io())
                .subscribe({ chapters ->
                    chapterListSubject.onNext(
                        if (chapters.isEmpty()) Resource(ResourceStatus.LoadStateEmpty) else Resource(chapters)
                    )
                }, { chapterListSubject.onNext(Resource(errorStatus(it))) })
        )
    }

    fun reloadContent() = loadChapter(currentChapterId, 0L, false)

    fun openChapter(chapterId: Int, position: Int, autoFlip: Boolean) =
        loadChapter(chapterId, position.toLong(), autoFlip)

    fun scheduleLoad(chapterId: Int, position: Long, autoFlip: Boolean) =
        loadChapter(chapterId, position, autoFlip)

    /** Reloads the chapter on screen, e.g. after it was unlocked elsewhere. */
    fun reloadChapter() = loadChapter(currentChapterId, 0L, true)

    /** Reloads a neighbouring chapter: direction -1 before the current one, 1 after it. */
    fun reloadChapter(chapterId: Int, direction: Int) = fetchChapter(chapterId, 0L, direction, true)

    /** Opens a chapter at the given character position. */
    fun loadChapter(chapterId: Int, position: Long, autoFlip: Boolean) {
        statusSubject.onNext(ResourceStatus.LoadingStatus)
        fetchChapter(chapterId, position, 0, autoFlip)
    }

    /**
     * Opens a chapter at a character position with the book's auto-unlock setting; direction 0
     * is the chapter on screen, -1 and 1 its neighbours. The content arrives on the returned stream.
     */
    fun loadChapterAt(chapterId: Int, autoSubscribe: Boolean, position: Int, direction: Int): Observable<ContentItem> {
        autoBuy = autoSubscribe
        if (direction == 0) statusSubject.onNext(ResourceStatus.LoadingStatus)
        fetchChapter(chapterId, position.toLong(), direction, false)
        return contentSubject.hide()
    }

    private fun fetchChapter(chapterId: Int, position: Long, direction: Int, autoFlip: Boolean) {
        val repository = bookRepository as BookDataRepository
        disposables.add(
            repository.fetchChapterAccess(bookId, chapterId, direction == 0, autoBuy)
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    val detail = result ?: return@subscribe
                    if (direction == 0) {
                        lastChapter = currentChapter
                        currentChapter = detail
                        currentChapterId = detail.id
                        readChapterIds.add(detail.id.toString())
                        readChapterIdsSubject.onNext(LinkedHashSet(readChapterIds))
                        disposables.add(
                            bookRepository.markBookRead(bookId, detail.id).onErrorComplete().subscribe()
                        )
                    }
                    contentSubject.onNext(toContentItem(detail, position, direction, autoFlip))
                    if (direction == 0) {
                        statusSubject.onNext(ResourceStatus.SuccessStatus)
                        statusSubject.onNext(ResourceStatus.Complete)
                        // The neighbours are fetched ahead so that page turns need no wait.
                        detail.prevChapter?.let { fetchChapter(it.id, 0L, -1, false) }
                        detail.nextChapter?.let { fetchChapter(it.id, 0L, 1, false) }
                    }
                }, { if (direction == 0) statusSubject.onNext(errorStatus(it)) })
        )
    }

    private fun toContentItem(detail: ChapterDetail, position: Long, direction: Int, autoFlip: Boolean): ContentItem {
        val locked = detail.vip == 1 && detail.content.isEmpty()
        val item = ChapterItem(
            chapterIndex = detail.id,
            title = detail.name,
            content = detail.content,
            withHeader = detail.prevChapter == null,
            isEndOfBook = detail.nextChapter == null,
            languageType = 0,
            isLocked = locked,
            locale = ServiceLocator.getLocale()
        )
        return ContentItem(detail.id, position.toInt(), direction, autoFlip, item, null)
    }

    fun cancelAutoUnlock() {
        autoBuy = false
        autoUnlockEnabled.onNext(false)
        bookRepository.setBookAutoBuy(bookId, false)
    }

    fun setAutoUnlock(enabled: Boolean) {
        autoBuy = enabled
        autoUnlockEnabled.onNext(enabled)
        bookRepository.setBookAutoBuy(bookId, enabled)
    }

    fun addToLibrary() {
        addedToLibrary = true
        disposables.add(
            ServiceLocator.provideBenefitsRepository().addToShelf(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { addedToLibrary = false })
        )
    }

    /** Chapters bought elsewhere (batch unlock) are announced through refreshSignal. */
    fun observePurchases() {
        disposables.add(
            bookRepository.observeBookChapters(bookId)
                .subscribe({ purchase ->
                    pendingPages.addAll(purchase.chapterIds.toSet())
                    requireNetwork = purchase.vip
                    refreshSignal.onNext(Unit)
                }, {})
        )
    }

    private fun errorStatus(error: Throwable): ResourceStatus.Error =
        ResourceStatus.Error(-1, error.message ?: "")

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val bookId: Int, private val chapterId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReaderViewModel2(bookId, chapterId) as T
    }
}
