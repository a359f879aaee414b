/*
 * Posts comments through CommentApi and turns each outcome into a Results stage for the comment
 * dialog; the request's success and error hooks push those outcomes onto resultSubject.
 * postComment sends Pending before the request starts, while submitComment sends the request
 * alone. Subscriptions go into disposables, which onCleared empties.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.service.CommentApi
import app.framework.common.ads.UiEventConsumer
import app.comment.PostCommentResult
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable as GenreObservable
import app.resource.Resource
import resource.ResourceStatus

class CommentViewModel(val repository: CommentApi) : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so the dialog must subscribe to results before posting or
     * it misses both the Pending stage and the outcome.
     */
    val resultSubject = PublishSubject.create<Resource<PostCommentResult>>()

    /**
     * Loading, and any status other than success or error, maps to PostPending; an error keeps its
     * code and description.
     */
    val results: GenreObservable<Results>
        get() = androidx.appcompat.widget.i_2.d(resultSubject, resultSubject).map { resource ->
            when (val status = resource.status) {
                is ResourceStatus.SuccessStatus -> Results.PostSuccessful(resource.data)
                is ResourceStatus.Error -> Results.PostFailed(status.code, status.desc)
                else -> Results.PostPending
            }
        }

    /** The stages of one post, as the comment dialog shows them. */
    sealed class Results {
        object PostPending : Results()
        class PostSuccessful(val result: PostCommentResult?) : Results()
        class PostFailed(val code: Int, val desc: String?) : Results()
    }

    /**
     * Posts a comment from the comment dialog: Pending goes out first, then the result. The
     * paragraph index and parent id have no place in the post request, which takes the book,
     * chapter, type, text and score.
     */
    fun postComment(bookId: Int, chapterId: Int, indexOfParagraph: Int, parentId: Int, type: Int, text: String, score: Int) {
        resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        submitComment(type, bookId, chapterId, text, score)
    }

    fun submitComment(type: Int, bookId: Int, chapterId: Int, text: String, score: Int) {
        // The empty error consumer stops RxJava from treating the failure as unhandled; the
        // doOnError hook has already passed the failure on.
        disposables.add(
            repository.postComment(bookId, chapterId, type, text, score)
                .doOnSuccess(UiEventConsumer(this, 3))
                .doOnError(androidx.room.f_2(this, 3)).subscribe({ }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CommentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CommentViewModel(ServiceLocator.provideCommentRepository()) as T
            }
            // Any other requested class is refused with an exception rather than built.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
