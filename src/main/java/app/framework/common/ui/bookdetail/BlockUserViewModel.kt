/*
 * Sends report and block requests through OrderApi and keeps each outcome in a BehaviorSubject for
 * the screen to read. Both request chains turn a failure into a value with an error fallback
 * before their success hook runs. That way the hook sees failures too, and the bare subscribe
 * calls never receive an error. Every subscription goes into disposables, which onCleared empties
 * when the view model ends.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import kotlin.Triple
import app.model.ComplaintChapter
import app.model.Message
import io.reactivex.Observable as GenreObservable
import app.remote.OrderApi
import app.resource.Resource
import app.common.JsonWriters

@Suppress("unused")
class BlockUserViewModel(val repository: OrderApi) : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject hands its latest value to each new subscriber, so a screen that subscribes
     * after a result arrived still gets it.
     */
    val userSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<Message>>()
    val reportSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<ComplaintChapter>>()

    val blockSubject =
        io.reactivex.subjects.BehaviorSubject.create<Resource<Triple<Int, Int, Message>>>()
    val blockResults: GenreObservable<Resource<Triple<Int, Int, Message>>>
        get() = JsonWriters.asObservable(blockSubject, blockSubject)

    fun reportBook(bookId: Int, type: String) {
        val mapped = repository.fetchBookCover(bookId, type).map(androidx.room.b_2.g)
        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped, androidx.room.ResourceMappers.g, null)
        disposables.add(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(withFallback, androidx.room.a0_2(this, 2))
                .subscribe()
        )
    }

    fun blockUser(bookId: Int, chapterId: Int, blockUserId: String) {
        // Only blockUserId goes into the request; bookId and chapterId go to TripleMapper together
        // with the response.
        disposables.add(
            repository.submitFeedback(blockUserId)
                .map(TripleMapper(bookId, chapterId, 1))
                .onErrorReturn(androidx.room.e_2.j as io.reactivex.functions.Function<Throwable, Any>)
                .doOnSuccess(androidx.room.z_2(this, 1))
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BlockUserViewModel(ServiceLocator.provideFollowRepository()) as T
        }
    }
}
