package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.Book
import app.model.BookAndExtension
import app.model.Chapter
import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import com.elritix.data.network.model.ChapterDetailNewModel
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
import io.reactivex.subjects.Subject
import resource.ResourceStatus
import io.reactivex.Observable
import cache.ChapterCache
import chapter.ChapterState
import app.model.BatchSubscribeInfo
import app.model.Bookmark
import app.model.PromptInfo
import app.model.ReadLog
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.ActivityRepository
import com.elritix.data.FeedRepository
import com.elritix.data.UserDataRepository
import result.Failure
import result.Result
import result.Success
import util.ToastUtils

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

    /** Serialized: the chapter loads answer on io threads at once (a chapter and its neighbours). */
    @JvmField
    val contentSubject: Subject<ContentItem> = PublishSubject.create<ContentItem>().toSerialized()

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
            bookRepository.fetchBookList(bookId, false).ignoreElement().onErrorComplete().andThen(bookRepository.fetchBookById(bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ book ->
                    addedToLibrary = book.extension.favorite
                    autoBuy = book.extension.autoSubscribe
                    autoUnlockEnabled.onNext(book.extension.autoSubscribe)
                    bookSubject.onNext(book)
                    fetchReadLog(book.extension.readTime)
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
                    // A batch unlock is offered while more than one chapter of the book is locked.
                    batchUnlockEnabled = chapters.count { it.vip == 1 } > 1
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

    /**
     * Reloads a chapter: direction -1 keeps it as the previous chapter, 1 as the next chapter.
     */
    fun reloadChapter(chapterId: Int, direction: Int) = fetchChapter(chapterId, 0L, direction, true)

    /** Opens a chapter at the given character position. */
    fun loadChapter(chapterId: Int, position: Long, autoFlip: Boolean) {
        statusSubject.onNext(ResourceStatus.LoadingStatus)
        fetchChapter(chapterId, position, 0, autoFlip)
    }

    /**
     * Opens a chapter at a character position with the book's auto-unlock setting; direction 0
     * is the chapter to open, -1 the previous chapter, 1 the next chapter. The
     * content arrives on the returned stream.
     */
    fun loadChapterAt(chapterId: Int, autoSubscribe: Boolean, position: Int, direction: Int): Observable<ContentItem> {
        autoBuy = autoSubscribe
        if (direction == 0) statusSubject.onNext(ResourceStatus.LoadingStatus)
        fetchChapter(chapterId, position.toLong(), direction, false)
        return contentSubject.hide()
    }

    /**
     * Loads a chapter as a Result: direction 0 goes to ChapterEventConsumer (the chapter to open,
     * or its lock and unlock info), and then the previous chapter of the one opened, free or locked, is
     * fetched; -1 (the previous chapter) and 1 (the next chapter, fetched ahead once the chapter
     * opened is shown) go to ReaderChapterLoadConsumer, which shows nothing for a failure.
     */
    private fun fetchChapter(chapterId: Int, position: Long, direction: Int, autoFlip: Boolean) {
        val load = (bookRepository as BookDataRepository).fetchChapterAccess(bookId, chapterId, direction == 0, autoBuy)
            .subscribeOn(Schedulers.io())
            .map<Result> { Success(it) }
            .onErrorReturn { failureOf(chapterId, it) }
        disposables.add(
            if (direction == 0) load.doAfterSuccess { currentChapter?.prevChapter?.let { fetchChapter(it.id, 0L, -1, false) } }
                .subscribe(ChapterEventConsumer(this, chapterId, position.toInt(), direction))
            else load.subscribe(ReaderChapterLoadConsumer(this, chapterId, direction))
        )
    }

    /**
     * A failed load. Login required (5002), not enough coins (9006) and not subscribed (9008)
     * still carry the chapter, built from the catalog without content, so that it shows locked.
     */
    private fun failureOf(chapterId: Int, error: Throwable): Failure {
        val resolved = ToastUtils.parseError(error)
        val locked = resolved.code == ResolvedErrorException.ERROR_LOGIN_REQUIRE ||
            resolved.code == ResolvedErrorException.ERROR_NO_COIN ||
            resolved.code == ResolvedErrorException.ERROR_NOT_SUBSCRIBE
        return Failure(resolved.code, resolved.desc, if (locked) catalogChapter(chapterId) else null,
            if (locked) unlockHintOf(chapterId) else null)
    }

    /**
     * What the answer that kept the chapter locked offers: its price, the price before the discount (the share
     * [ChapterDetailNewModel.discount] of which it is, when given), and the dedicated premium of the balance.
     */
    private fun unlockHintOf(chapterId: Int): ChapterUnlockHint? =
        (bookRepository as BookDataRepository).lockedAnswers.remove(chapterId)?.let {
            val original = if (it.discount > 0f) Math.round(it.price / it.discount) else it.price
            ChapterUnlockHint(it.discount, "", "", false, original, "", it.balance?.dedicatedPremium ?: 0, it.price, "", it.unlockType)
        }

    private fun catalogChapter(chapterId: Int): ChapterDetail {
        val chapters = chapterListSubject.value?.data.orEmpty()
        val index = chapters.indexOfFirst { it.id == chapterId }
        fun detailOf(chapter: Chapter?, prev: ChapterDetail?, next: ChapterDetail?) =
            chapter?.let { ChapterDetail(it.id, it.title, it.vip, prev, next, "", 0, it.code) }
        val prev = detailOf(chapters.getOrNull(index - 1), null, null)
        val next = detailOf(chapters.getOrNull(index + 1), null, null)
        return detailOf(chapters.getOrNull(index), prev, next)
            ?: ChapterDetail(chapterId, "", 1, null, null, "", 0, 0)
    }

    fun cancelAutoUnlock() {
        autoBuy = false
        autoUnlockEnabled.onNext(false)
        // The repository queries Room, which refuses the main thread.
        Schedulers.io().scheduleDirect { bookRepository.setBookAutoBuy(bookId, false) }
    }

    fun setAutoUnlock(enabled: Boolean) {
        autoBuy = enabled
        autoUnlockEnabled.onNext(enabled)
        Schedulers.io().scheduleDirect { bookRepository.setBookAutoBuy(bookId, enabled) }
    }

    fun addToLibrary() {
        addedToLibrary = true
        disposables.add(
            (ServiceLocator.provideOrderRepository() as com.elritix.data.BookshelfRepository).addToLibrary(bookId)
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

    /** Bookmarks of this book in the local database. */
    @JvmField
    val chapterRepository: ActivityRepository = ServiceLocator.provideReadingRepository() as ActivityRepository

    @JvmField
    val userRepository: UserDataRepository = ServiceLocator.provideUserRepository() as UserDataRepository

    /** Chapters whose text is withheld: they open with an empty page. */
    @JvmField
    val failedPages: MutableSet<Int> = LinkedHashSet()

    /** Emits the chapter ids newly added to failedPages. */
    @JvmField
    val pageIdsSubject: PublishSubject<List<Int>> = PublishSubject.create()

    /** The book's section id, which the text layout takes as its language type. */
    @JvmField
    var readMode = 0

    /** Whether a mark is drawn after each paragraph for its comments. */
    @JvmField
    var showParagraphComments = true

    /** The last chapter that could not be read as it is (locked or failed). */
    @JvmField
    var lockedChapter: ChapterDetail? = null

    /** Every chapter id opened in this reader. */
    @JvmField
    val loadedChapterIds: MutableSet<Int> = LinkedHashSet()

    /** Whether a locked chapter offers to unlock the following chapters at once. */
    @JvmField
    var batchUnlockEnabled = false

    /** True while an unlock of the chapter on screen is under way. */
    var unlocking = false

    @JvmField
    var preloadEnabled = false

    @JvmField
    var needsRefresh = false

    /** Set once the reading time has started to count. */
    @JvmField
    var hasLoaded = false

    /** When the book's limited-time discount started, in seconds. */
    @JvmField
    var lastUpdateTime = 0L

    /** How many chapters of the catalog are paid (vip) chapters. */
    @JvmField
    var lastPosition = 0

    @JvmField
    var listNotEmpty = false

    /** Errors of the side streams (bookmarks, prompts, read logs); passed on to statusSubject. */
    @JvmField
    val loadStateSubject: BehaviorSubject<ResourceStatus> = BehaviorSubject.create()

    @JvmField
    val stateSubject: BehaviorSubject<ResourceStatus> = loadStateSubject

    @JvmField
    val subscribeResultSubject: PublishSubject<Resource<Unit>> = PublishSubject.create()

    /** The book's bookmarks, for the bookmark tab. */
    @JvmField
    val bookmarksSubject: BehaviorSubject<Resource<List<Bookmark>>> = BehaviorSubject.create()

    /** Emits false when the network cannot be reached. */
    @JvmField
    val connectivitySubject: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField
    val bookInfoSubject: BehaviorSubject<Resource<BookAndExtension>> = BehaviorSubject.create()

    /** Reading progress per chapter id: paragraph key -> position. */
    @JvmField
    val progressCache: MutableMap<Int, MutableMap<String, Int>> = HashMap()

    @JvmField
    val progressSubject: BehaviorSubject<Pair<Int, Map<String, Int>>> = BehaviorSubject.create()

    @JvmField
    val promptSubject: PublishSubject<PromptInfo> = PublishSubject.create()

    @JvmField
    val listNotEmptySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @JvmField
    val readLogSubject: PublishSubject<ReadLog> = PublishSubject.create()

    /** Whether the book offers its limited-time discount now. */
    @JvmField
    val discountSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** The unlock price of a chapter, as the batch unlock offers it. */
    @JvmField
    val chapterPriceSubject: PublishSubject<BatchSubscribeInfo> = PublishSubject.create()

    /** Unlock states of this book's chapters, by chapter id. */
    @JvmField
    val chapterCache = ChapterCache()

    /** Emits each chapter that an unlock has just opened. */
    @JvmField
    val chapterEventSubject: PublishSubject<ChapterState> = PublishSubject.create()

    init {
        disposables.add(loadStateSubject.subscribe { statusSubject.onNext(it) })
    }

    fun refresh() = refresh(false)

    /**
     * After the chapter on screen is shown: marks it read and fetches the next chapter ahead
     * (direction 1: the page view keeps it as its pending chapter).
     */
    fun onChapterLoaded(chapterId: Int) {
        statusSubject.onNext(ResourceStatus.Complete)
        readChapterIds.add(chapterId.toString())
        readChapterIdsSubject.onNext(LinkedHashSet(readChapterIds))
        // The library row keeps the chapter (its index from 0) and the time read, which History shows.
        currentChapter?.let { bookRepository.updateBookInfo(bookId, chapterId, it.name, 0, it.chapterCode - 1) }
        currentChapter?.nextChapter?.let { fetchChapter(it.id, 0L, 1, false) }
        // The comment counts of its paragraphs (ReaderMapConsumer keeps them under the chapter id).
        disposables.add(bookRepository.fetchBookGroups(bookId, chapterId).subscribe(ReaderMapConsumer(this, chapterId), ReaderModelSubscriber(this, 2)))
    }

    /**
     * The signed-in reader's read log of this book (another device's reading): when it is newer than this device's
     * and at another chapter, readLogSubject offers to continue there (ReaderModelSubscriber 3).
     */
    private fun fetchReadLog(localReadTime: Long) {
        if (ServiceLocator.currentUserId() <= 0) return
        disposables.add(
            bookRepository.fetchBookExtra(bookId)
                .subscribeOn(Schedulers.io())
                .filter { it.readTime > localReadTime && it.chapterId != currentChapterId }
                .subscribe(ReaderModelSubscriber(this, 3), ReaderModelSubscriber(this, 2))
        )
    }

    /** Asks for the unlock price of one chapter. */
    fun loadChapterPrice(chapterId: Int) {
        disposables.add(
            bookRepository.fetchChapterPrices(bookId, intArrayOf(chapterId))
                .subscribeOn(Schedulers.io())
                .subscribe({ chapterPriceSubject.onNext(it) }, {})
        )
    }

    /** Loads the book's bookmarks into bookmarksSubject. */
    fun loadBookmarks() {
        bookmarksSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        disposables.add(
            chapterRepository.observeBookmarks(bookId, ServiceLocator.currentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReaderEventHandler(this, 1), ReaderResultConsumer(this, 2))
        )
    }

    /**
     * Buys one chapter (a batch of one) for the unlock sheet; autoUnlock is the sheet's checkbox,
     * which sets the book's auto-unlock. Once bought, the chapter is opened again if it is the one
     * on screen.
     */
    fun subscribeChapter(chapterId: Int, autoUnlock: Boolean) {
        if (autoUnlock != autoBuy) setAutoUnlock(autoUnlock)
        unlocking = true
        disposables.add(
            bookRepository.downloadChapters(bookId, intArrayOf(chapterId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    unlocking = false
                    subscribeResultSubject.onNext(Resource(ResourceStatus.Complete))
                    if (chapterId == currentChapterId) reloadChapter()
                }
        )
    }

    /** Reports the chapter on screen for the given reason. */
    fun reportChapter(reason: String) {
        disposables.add(
            ServiceLocator.store.requestClient.e.reportBookContent(bookId, currentChapterId, reason)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** Reports a problem of one paragraph (the user's words on it and its text) in the chapter on screen. */
    fun reportIssue(type: Int, content: String, text: String) {
        disposables.add(
            FeedRepository(ServiceLocator.store)
                .submitReport(bookId, currentChapterId, type, content, text)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** Emits when the last page of the book's last chapter is turned: the end page opens (ReaderUiConsumer 1). */
    @JvmField
    val endSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The page on screen: the library row keeps its chapter (with its index from 0, as the catalogue numbers it) and
     * position, which the reader resumes at (see [reload]) and History shows; a chapter turned into from its neighbour
     * becomes the chapter on screen, which fetches its neighbours.
     */
    fun onPageShown(chapter: ChapterItem) {
        val index = chapterListSubject.value?.data?.indexOfFirst { it.id == chapter.chapterIndex }?.takeIf { it >= 0 }
        bookRepository.updateBookInfo(bookId, chapter.chapterIndex, chapter.title, chapter.charPosition.coerceAtLeast(0), index)
        if (chapter.chapterIndex != currentChapterId) loadChapter(chapter.chapterIndex, chapter.charPosition.toLong(), false)
    }

    /**
     * The last page of the chapter on screen was turned with no next chapter held: the next chapter opens, as the
     * menu's Next opens it (one that could not be fetched ahead, as a locked one, shows its unlock offer); after the
     * book's last chapter the end page opens.
     */
    fun onLastPage() {
        val chapter = currentChapter?.takeIf { it.id == currentChapterId } ?: return
        chapter.nextChapter?.let { openChapter(it.id, 0, false) } ?: endSubject.onNext(Unit)
    }

    class Factory(private val bookId: Int, private val chapterId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReaderViewModel2(bookId, chapterId) as T
    }
}
