/*
 * Holds the state of a book's comment screen and pushes results into Rx subjects that the screen
 * observes. Construction starts two requests at once: the book's shelf state and the first comment
 * page. Each result goes to CommentCountForwarder with a different kind. Reply events are
 * debounced before they reach SwitchConsumer. All subscriptions share one CompositeDisposable,
 * which is disposed in onCleared.
 */
package app.framework.common.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ui.activitycenter.FunctionDispatcher
import com.elritix.data.BookDataRepository
import app.comment.Comment
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Book
import app.model.ComplaintChapter
import app.model.Message
import app.model.Pagination
import app.remote.BookApi
import app.remote.OrderApi
import app.resource.Resource
import resource.ResourceStatus
import app.service.CommentApi

class CommentViewModel(
    val bookId: Int,
    val repository: CommentApi,
    val bookDataRepository: BookApi,
    val accountRepository: OrderApi
) : ViewModel() {

    /**
     * Supplies the repositories from ServiceLocator. Asking for any class that CommentViewModel
     * cannot be assigned to throws IllegalArgumentException.
     */
    class Factory(
        private val bookId: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CommentViewModel::class.java)) {
                return CommentViewModel(
                    bookId,
                    ServiceLocator.provideCommentRepository(),
                    ServiceLocator.provideBookRepository(),
                    ServiceLocator.provideFollowRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * A negative value makes loadComments emit an empty state instead of requesting, and
     * changeSortType resets it to 0.
     */
    @JvmField var page = 0
    val disposables = CompositeDisposable()

    var sortType = 1
    /**
     * BehaviorSubjects replay their latest value to new observers, while the PublishSubjects only
     * deliver events sent after subscription.
     */
    @JvmField val commentsSubject = BehaviorSubject.create<Resource<Pagination<Comment>>>()
    @JvmField val detailSubject = BehaviorSubject.create<Book>()
    val replySubject = PublishSubject.create<Pair<Int, Comment?>>()
    @JvmField val likeSubject = PublishSubject.create<Resource<Pair<Int, Comment?>>>()
    @JvmField val issueSubject = BehaviorSubject.create<Resource<ComplaintChapter>>()
    @JvmField val reportSubject = PublishSubject.create<Resource<Triple<Int, Int, Message>>>()

    init {
        disposables.add(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                (bookDataRepository as BookDataRepository).fetchBookShelfState(bookId, false),
                CommentCountForwarder(this, 0)
            ).subscribe()
        )
        loadComments()
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                replySubject.hide().debounce(400L, TimeUnit.MILLISECONDS),
                SwitchConsumer(this, 7),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    fun loadComments() {
        // A negative page pushes an empty result instead of requesting
        if (page < 0) {
            commentsSubject.onNext(Resource(ResourceStatus.LoadStateEmpty))
        } else {
            disposables.add(
                io.reactivex.internal.operators.single.SingleDoOnSuccess(
                    SingleOnErrorReturn(
                        repository.getCommentList(bookId, 1, page, null, null, sortType).map(FunctionDispatcher.PAGINATION_RESOURCE),
                        FunctionDispatcher.ERROR_RESOURCE_1,
                        null
                    ),
                    CommentCountForwarder(this, 1)
                ).subscribe()
            )
        }
    }

    fun changeSortType(sort: Int) {
        // Resets to page 0 so the new sort order starts from the beginning rather than from the
        // current page.
        page = 0
        sortType = sort
        loadComments()
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
