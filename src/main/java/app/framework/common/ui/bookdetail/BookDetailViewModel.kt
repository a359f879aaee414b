package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookshelfRepository
import app.comment.Comment
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Book
import app.model.BookTag
import app.model.Message
import app.model.NewBook
import app.model.Pagination
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.ShareInfo
import app.model.TortBookInfo
import app.remote.BookApi
import app.remote.DownloadApi
import app.remote.ListingApi
import app.remote.RecommendApi
import com.elritix.data.BookRepository
import app.resource.Resource
import resource.ResourceStatus
import app.service.CommentApi

/**
 * Holds the detail data for one book, and loading starts as soon as the model is constructed.
 */
class BookDetailViewModel(
    @JvmField var bookId: Int,
    private val bookApi: BookApi,
    private val downloadApi: DownloadApi,
    private val recommendApi: RecommendApi,
    private val commentApi: CommentApi,
    @JvmField val bookRepository: BookApi,
    private val listingApi: ListingApi
) : ViewModel() {

    /**
     * Only BookDetailViewModel can be created, and any other class throws
     * IllegalArgumentException.
     */
    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BookDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BookDetailViewModel(
                    bookId,
                    ServiceLocator.provideBookRepository(),
                    ServiceLocator.provideUserRepository(),
                    ServiceLocator.provideTaskRepository(),
                    ServiceLocator.provideCommentRepository(),
                    ServiceLocator.provideBookRepository(),
                    ServiceLocator.provideSettingsRepository(),
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Kept so loadTags can remove, and thereby dispose, the previous tags request.
     */
    private var tagsObserver: ConsumerSingleObserver<List<BookTag>>? = null

    @JvmField val disposables = CompositeDisposable()
    private val bookshelfRepository = ServiceLocator.provideOrderRepository() as BookshelfRepository

    /**
     * BehaviorSubjects replay their latest value to new subscribers, while PublishSubjects deliver
     * only later events.
     */
    @JvmField val bookSubject = BehaviorSubject.create<Book>()
    val sameAuthorSubject = BehaviorSubject.create<SameAuthorBooks>()
    val commentsSubject = BehaviorSubject.create<Pagination<Comment>>()
    val recommendGroupSubject = BehaviorSubject.create<Recommend>()
    @JvmField val newBookSubject = BehaviorSubject.create<NewBook>()
    /**
     * Emits Loading, then Error or Success, for each loadBook call.
     */
    var loadStateSubject = PublishSubject.create<Resource<Any>>()

    val replySubject = PublishSubject.create<Pair<Int, Comment>>()
    val replyResultSubject = PublishSubject.create<Resource<Pair<Int, Comment>>>()
    @JvmField val rewardTopThreeSubject = BehaviorSubject.create<RewardTopThree>()
    val tagsSubject = PublishSubject.create<Resource<List<BookTag>>>()
    val messageSubject = PublishSubject.create<Resource<Triple<Int, Int, Message>>>()
    val bookshelfStateSubject = BehaviorSubject.create<Boolean>()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo>>()
    val unlockSubject = PublishSubject.create<Boolean>()
    val purchaseSubject = PublishSubject.create<Boolean>()

    /** The streams under the names the detail screen observes them by. */
    val bookDetail get() = bookSubject
    val comments get() = commentsSubject
    val recommendGroup get() = recommendGroupSubject
    val libraryState get() = bookshelfStateSubject
    val rewardTopThree get() = rewardTopThreeSubject
    val shareInfo get() = shareInfoSubject
    val loadingState get() = loadStateSubject
    val likeAction get() = replySubject
    val likeResult get() = replyResultSubject
    val deleteCommentResult get() = messageSubject
    val libraryResult get() = statusSubject
    val bookStatus get() = newBookSubject
    val statusSignal get() = completedSubject
    val recommendBooks get() = sameAuthorSubject
    val shareRepository get() = listingApi

    /** The same streams under the names the detail screen's Java consumers use. */
    @JvmField val repository: BookshelfRepository = bookshelfRepository
    @JvmField val commentRepository: CommentApi = commentApi
    @JvmField val shareSubject: PublishSubject<Resource<ShareInfo>> = shareInfoSubject
    @JvmField val paginationSubject: BehaviorSubject<Pagination<Comment>> = commentsSubject
    @JvmField val recommendSubject: BehaviorSubject<Recommend> = recommendGroupSubject
    @JvmField val commentSubject: PublishSubject<Resource<Pair<Int, Comment>>> = replyResultSubject

    /** The book as a resource: the loaded book, or the error of its request. */
    @JvmField val bookResourceSubject = BehaviorSubject.create<Resource<Book>>()

    /** Adding to the library: true once added, false when the library is full (error -3). */
    @JvmField val statusSubject = PublishSubject.create<Boolean>()

    /** Signals that the book was taken out of the library. */
    @JvmField val completedSubject = PublishSubject.create<Boolean>()

    /** The infringement report reasons, or the error of their request. */
    @JvmField val itemsSubject = PublishSubject.create<Resource<List<TortBookInfo>>>()

    /** Whether the last list of report reasons held any. */
    @JvmField val hasItemsSubject = BehaviorSubject.create<Boolean>()

    /** Results of comment actions taken from the detail screen. */
    @JvmField val resultSubject = PublishSubject.create<Resource<Any>>()

    init {
        loadBook(bookId.toString())
    }

    fun loadBookDetail(id: String?) = loadBook(id)

    fun requestBookDetail(id: String?) = loadBook(id)

    /** Reloads the current book, as after a user was blocked. */
    fun refresh() = loadBook(bookId.toString())

    /** Reloads the comments, since one may have been posted from the comment screen meanwhile. */
    fun loadReadingProgress() {
        loadComments()
    }

    /** Reloads the top three fans, as after a gift was sent. */
    fun loadRewardRank() {
        disposables.add(
            bookApi.fetchBookTags(bookId)
                .doOnSuccess { rewardTopThreeSubject.onNext(it) }
                // A failed fetch leaves the top three as they were.
                .subscribe({ }, { })
        )
    }

    fun loadComments() {
        val comments = commentApi.getComments(bookId, 5, 1, 1)
            .onErrorReturn { Pagination(emptyList<Comment>(), 0, null, null) }
            .doOnSuccess { commentsSubject.onNext(it) }
            .subscribe()
        disposables.add(comments)
    }

    /**
     * A null id becomes 0, and a non-numeric id throws NumberFormatException. clear() disposes
     * every running request, comments and tags included, before the new book's requests start, and
     * disposables stays usable afterwards.
     */
    fun loadBook(id: String?) {
        bookId = id?.toInt() ?: 0
        disposables.clear()
        loadStateSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        // Success is emitted only after bookSubject has received the book.
        val book = bookshelfRepository.fetchShelfItems(bookId, false)
            .doOnSuccess { bookSubject.onNext(it) }
            .toFlowable()
            .doOnNext { loadStateSubject.onNext(Resource(ResourceStatus.SuccessStatus)) }
            .subscribe({ }, { loadStateSubject.onNext(Resource(ResourceStatus.Error())) })
        disposables.add(book)
        val bookshelfState = bookshelfRepository.observeInBookshelf(bookId)
            .doOnNext { bookshelfStateSubject.onNext(it) }
            .subscribe()
        disposables.add(bookshelfState)
        loadComments()
        val reply = replySubject.hide()
            .debounce(400L, TimeUnit.MILLISECONDS)
            .doOnNext { replyResultSubject.onNext(Resource(ResourceStatus.SuccessStatus, it)) }
            .subscribe()
        disposables.add(reply)
        val cachedBook = bookshelfRepository.fetchShelfItems(bookId, false)
            .doOnSuccess { bookSubject.onNext(it) }
            .flatMap(androidx.room.f_2(this, 1) as io.reactivex.functions.Function<Book, io.reactivex.SingleSource<Recommend>>)
            .ignoreElement()
            // A failed fetch shows as the page's error state (the book's load above).
            .subscribe({ }, { })
        disposables.add(cachedBook)
        loadTags()
        loadRewardRank()
    }

    fun loadTags() {
        // Drop the previous tags request before starting a new one
        tagsObserver?.let { disposables.remove(it) }
        val tags = bookApi.getBookTags(bookId)
            .doOnSuccess { tagsSubject.onNext(Resource(ResourceStatus.SuccessStatus, it)) }
            // The tags come with the book: a failed fetch shows as the page's error state.
            .subscribe({ }, { })
        // The cast depends on Single.subscribe with a single consumer returning a
        // ConsumerSingleObserver.
        @Suppress("UNCHECKED_CAST")
        tagsObserver = tags as ConsumerSingleObserver<List<BookTag>>
        disposables.add(tags)
    }

    /**
     * Disposes every request still running for this model.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /** The recommendation source of the detail screen (books related to this one). */
    val recommendRepository: RecommendApi get() = recommendApi
}
