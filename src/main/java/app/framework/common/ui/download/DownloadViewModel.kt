/*
 * Holds the state of the chapter download screen and loads it with RxJava. Construction starts
 * loadInitialData, which zips the shelf state, the book's chapter ids and the download
 * recommendation, and hands results to consumer objects built from this view model and an integer
 * code. The screen hears back through subjects: chaptersSubject and selectedIdsSubject are
 * BehaviorSubjects that replay their latest value to a new subscriber, while the others deliver
 * only later events. Each subscription made here is added to disposables, which onCleared clears.
 */
package app.framework.common.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.MultiCallback
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import app.bookshelf.AppDatabaseProvider
import app.di.ServiceLocator
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mapper.DownloadTaskMapper
import app.model.Book
import app.model.ChapterDownloadList
import app.model.Download
import app.model.User
import io.reactivex.Single as ReaderCommentSource

@Suppress("UNCHECKED_CAST")
class DownloadViewModel(@JvmField val bookId: Int, val chapterId: Int) : ViewModel() {

    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    val userRepository = ServiceLocator.provideUserRepository() as UserDataRepository

    @JvmField val bookRepository = ServiceLocator.provideBookRepository() as BookDataRepository

    val messageSubject = PublishSubject.create<Pair<Int, String>>()
    val loadingSubject = PublishSubject.create<Boolean>()
    val clickSubject = PublishSubject.create<Int>()
    @JvmField val chaptersSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    @JvmField val downloadEventSubject = PublishSubject.create<ChapterDownloadList>()

    val errorSubject = PublishSubject.create<Pair<Int, String>>()
    /**
     * A subscriber stays attached to the instance it subscribed to, so values pushed into a newly
     * assigned subject do not reach it.
     */
    @JvmField var selectedIdsSubject: io.reactivex.subjects.BehaviorSubject<List<Int>> = io.reactivex.subjects.BehaviorSubject.create()
    @JvmField val chapterSubject = PublishSubject.create<Download>()
    @JvmField val chapterListSubject = PublishSubject.create<List<Download>>()

    @JvmField var downloadConfig: Book? = null
    @JvmField var downloadBook: Download? = null
    @JvmField val selectedChapterIds = mutableListOf<Int>()
    @JvmField
    val downloadedChapterIds = mutableListOf<Int>()
    @JvmField val chapterList = mutableListOf<Download>()

    init {
        // Runs after every property initialiser above, because Kotlin runs them in order of
        // declaration; moving this block up would start loading before bookRepository is set.
        loadInitialData()
    }

    fun loadChapterIds(isNewVip: Boolean, downloadRes: ChapterDownloadList?): ReaderCommentSource<List<Int>> {
        val chapterIds = bookRepository.fetchBookList(bookId, isNewVip)
            .map { BookDetailMapper.CHAPTER_IDS.apply(it) as List<Int> }
        val updater = DownloadListUpdater(this, isNewVip, downloadRes)
        // SingleDoOnSuccess hands the id list to DownloadListUpdater before it reaches the
        // subscriber, so the update runs for every caller that subscribes.
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(chapterIds, updater)
    }

    fun loadBook(): ReaderCommentSource<ChapterDownloadList> {
        val recommendation = bookRepository.fetchBookRecommendation(bookId, chapterId)
        val consumer = SwitchConsumer(this, 10)
        // doOnError lets SwitchConsumer see a failure without swallowing it, so the error still
        // reaches the subscriber, including the zip in loadInitialData.
        return recommendation.doOnError(consumer)
    }

    // Checks whether the chapterCount chapters ending at endChapterId have all been downloaded.
    fun isChaptersDownloaded(chapterCount: Int, endChapterId: Int): Boolean {
        // A negative count means the whole selected list.
        val actualChapterCount = if (chapterCount < 0) selectedChapterIds.size else chapterCount
        // Example: with selectedChapterIds [5, 6, 7, 8], count 2 and end 7, endIndex is 3 and the
        // range is [6, 7]. With an end id not in the list and count -1, endIndex is 4 and all four
        // ids are checked.
        val endIndex = if (endChapterId in selectedChapterIds) {
            selectedChapterIds.indexOfFirst { it == endChapterId } + 1
        } else {
            actualChapterCount.coerceAtMost(selectedChapterIds.size)
        }
        // A count larger than endIndex is cut to the chapters up to endIndex. An
        // empty range returns true.
        return selectedChapterIds.subList(
            (endIndex - actualChapterCount).coerceAtLeast(0),
            endIndex
        ).all { it in downloadedChapterIds }
    }

    fun subscribeDebounced() {
        val disposable = clickSubject
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .flatMapCompletable(androidx.room.a0_2(this, 1) as io.reactivex.functions.Function<Int, io.reactivex.CompletableSource>)
            .subscribe()
        disposables.add(disposable)
    }

    fun loadDownloadStatus() {
        // Reads this book's download records for the current user straight from the local database.
        val store = bookRepository.session
        val local = store.assetPackStore
        val userId = store.getBalance()
        val records = (local.c as AppDatabaseProvider).database.recordDao().queryByBook(bookId, userId)
        // records is a stream; each emission is mapped with DownloadTaskMapper before it reaches
        // SwitchCallback with code 6.
        val mapped = records.map(DownloadTaskMapper)
        val callback = SwitchCallback(this, 6)
        // Only onNext has a handler here; the error, complete and after-terminate hooks are empty.
        val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(mapped, callback, Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()

        disposables.add(disposable)
    }

    fun loadDownloadInfo() {
        val downloadTasks = bookRepository.observeDownloadTasks()
        val consumer = DownloadListConsumer(this, 1)
        val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(downloadTasks, consumer, Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()

        disposables.add(disposable)
    }

    fun loadInitialData() {
        val shelfState = bookRepository.fetchBookShelfState(bookId, false)
        val shelfConsumer = DownloadPairConsumer(this, 1)
        // zip emits once all three Singles succeed and fails if any one fails. The shelf state
        // first passes through DownloadPairConsumer code 1, MultiCallback code 2 combines the
        // three values, and DownloadPairConsumer code 0 receives the result.
        val zipped = ReaderCommentSource.zip(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(shelfState, shelfConsumer),
            loadChapterIds(false, null),
            loadBook(),
            MultiCallback(this, 2)
        )
        val resultConsumer = DownloadPairConsumer(this, 0)
        val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(zipped, resultConsumer).subscribe()

        disposables.add(disposable)
    }

    fun loadUserData() {
        val taskChanges = userRepository.observeTaskChanges()
        val consumer = DownloadListConsumer(this, 0)
        // Task changes from the user repository go to DownloadListConsumer with code 0, unlike the
        // code 1 used in loadDownloadInfo.
        val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(taskChanges, consumer, Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()

        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Drops the loaded chapters and the selection before the screen loads them again (retry). */
    fun clearData() {
        chapterList.clear()
        selectedChapterIds.clear()
        downloadedChapterIds.clear()
    }

    /**
     * Needed because the constructor takes bookId and chapterId, which a default provider cannot
     * supply; any other requested class throws.
     */
    class Factory(val bookId: Int, val chapterId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DownloadViewModel(bookId, chapterId) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
