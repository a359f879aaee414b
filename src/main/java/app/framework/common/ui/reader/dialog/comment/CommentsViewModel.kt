/*
 * Loads pages of comments for the book, chapter and paragraph in requestCommentModel, and deletes
 * and reports comments, publishing each outcome as a Resource on Rx subjects the UI subscribes to.
 * Construction starts loading at once: pageIndex is 0, so a Loading state is emitted and the first
 * page is requested. pageIndex decides each later request, and a negative value emits Complete
 * without calling the server. Request errors are turned into values by onErrorReturn, so each
 * stream ends with a result rather than an error. Every subscription goes into one
 * CompositeDisposable that onCleared disposes.
 */
package app.framework.common.ui.reader.dialog.comment

import androidx.appcompat.widget.i_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.framework.common.ui.bookdetail.TripleMapper
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.resource.Resource
import resource.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.service.CommentApi
import app.comment.Comment
import app.model.ComplaintChapter
import app.model.Message
import app.model.Pagination
import app.di.ServiceLocator
import app.remote.OrderApi

/**
 * repository serves loadCurrentPage and deleteComment; service is used only by reportComment.
 */
@Suppress("UNCHECKED_CAST")
class CommentsViewModel(
    val requestCommentModel: RequestCommentModel,
    @JvmField val repository: CommentApi,
    val service: OrderApi
) : ViewModel() {
    /**
     * 0 is the first page and a negative value means no more pages; loadCurrentPage reads it and
     * refresh resets it to 0.
     */
    @JvmField var pageIndex = 0
    @JvmField val disposables = CompositeDisposable()
    /**
     * As a BehaviorSubject it replays the latest state, so a view that subscribes after init still
     * sees the Loading emitted at construction.
     */
    @JvmField val resultSubject = BehaviorSubject.create<Resource<Pagination<Comment>>>()
    val commentSubject = PublishSubject.create<Pair<Int, Comment?>>()
    @JvmField val stateSubject = PublishSubject.create<Resource<Pair<Int, Comment?>>>()
    @JvmField val loadStateSubject = BehaviorSubject.create<Resource<ComplaintChapter>>()
    /**
     * doOnSuccess runs after onErrorReturn, so every deleteComment call, failed or not, emits
     * here.
     */
    val updateSubject = PublishSubject.create<Resource<Triple<Int, Int, Message?>>>()

    /**
     * throttleFirst passes an event and then drops the others for 400 ms: events at 0, 150 and 450
     * ms let 0 and 450 through.
     */
    init {
        // pageIndex is still 0 here, so this emits Loading and requests the first page.
        loadCurrentPage()
        // Comment events are rate-limited before they are handled
        disposables.add(
            getCommentSubject().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .doOnNext(ProfileEventConsumer2(this, 7))
                .subscribe()
        )
    }

    /**
     * A failed request is mapped by androidx.room.e_2.F into a value, so updateSubject gets a
     * result even on error.
     */
    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(
            repository.getChapters(commentId)
                .map(TripleMapper(position, commentId, 2))
                .onErrorReturn { androidx.room.e_2.F.apply(it) }
                .doOnSuccess { updateSubject.onNext(it as Resource<Triple<Int, Int, Message?>>) }
                .subscribe()
        )
    }

    /**
     * Traces: pageIndex 0 emits Loading and requests with a 400 ms delay; 3 requests page 3 with
     * no Loading and no delay; -1 emits Complete and makes no request.
     */
    fun loadCurrentPage() {
        if (pageIndex == 0) {
            resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        } else if (pageIndex < 0) {
            // A negative page index means there are no more pages to load
            resultSubject.onNext(Resource(ResourceStatus.Complete))
            return
        }
        // The delay sits after onErrorReturn, so a mapped error on the first page is delayed too;
        // the result goes to SwitchConsumer(this, 3).
        disposables.add(
            repository.getCommentList(
                        requestCommentModel.bookId,
                        requestCommentModel.type,
                        pageIndex,
                        requestCommentModel.chapterId,
                        requestCommentModel.indexOfParagraph,
                        1
                    ).map(androidx.room.e_2.E)
                .onErrorReturn { androidx.room.d_2.z.apply(it) }
                    // Delay in milliseconds, only for the first page
                    .delay(if (pageIndex == 0) 400L else 0L, TimeUnit.MILLISECONDS)
                .doOnSuccess(SwitchConsumer(this, 3))
                .subscribe()
        )
    }

    /**
     * init reads comment events through this method, not from commentSubject directly.
     */
    fun getCommentSubject(): io.reactivex.Observable<Pair<Int, Comment?>> = i_2.d(commentSubject, commentSubject)

    /** Loads the comments again from the first page (the list's retry button). */
    fun loadComments() = refresh()

    /**
     * Resetting to 0 also reopens loading after the pages ran out, and brings back the Loading
     * state and the first-page delay.
     */
    fun refresh() {
        pageIndex = 0
        loadCurrentPage()
    }

    /**
     * Takes commentId first, the reverse of deleteComment; the complaint result goes to
     * loadStateSubject.
     */
    fun reportComment(commentId: Int, reason: Int) {
        // Errors become Resource.error, so CallbackDispatcher(this, 16) always receives a value.
        disposables.add(
            service.fetchChapterPrice(commentId, reason)
                .map(androidx.room.ResourceMappers.A)
                .onErrorReturn { Resource.error<ComplaintChapter>(it) }
                .doOnSuccess(CallbackDispatcher(this, 16))
                .subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, CompositeDisposable disposes anything added later at once, so a request
        // started after clearing is cancelled right away.
        disposables.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(val requestCommentModel: RequestCommentModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts CommentsViewModel or any supertype such as ViewModel; any other class
            // throws.
            if (modelClass.isAssignableFrom(CommentsViewModel::class.java)) {
                return CommentsViewModel(
                    requestCommentModel,
                    ServiceLocator.provideCommentRepository(),
                    ServiceLocator.provideFollowRepository()
                ) as T
            }
            throw ClassCastException("not CommentsViewModel")
        }
    }
}
