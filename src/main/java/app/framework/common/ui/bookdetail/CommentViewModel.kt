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

/**
 * A PublishSubject only reaches observers subscribed when it emits, so results posted before the
 * UI subscribes are never delivered.
 */
class CommentViewModel(val repository: CommentApi) : ViewModel() {
    val disposables = CompositeDisposable()
    val resultSubject = PublishSubject.create<Resource<PostCommentResult>>()

    val results: GenreObservable<Resource<PostCommentResult>>
        get() = androidx.appcompat.widget.i_2.d(resultSubject, resultSubject)

    /**
     * Parameter order differs from postComment, which takes bookId, chapterId, type, text, score.
     */
    fun submitComment(type: Int, bookId: Int, chapterId: Int, text: String, score: Int) {
        disposables.add(
            repository.postComment(bookId, chapterId, type, text, score)
                .doOnSuccess(UiEventConsumer(this, 3))
                .doOnError(androidx.room.f_2(this, 3)).subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Only CommentViewModel can be built here. Any other class throws IllegalArgumentException.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CommentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CommentViewModel(ServiceLocator.provideCommentRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
