/*
 * Sends an error report for a web page and publishes the outcome on resultSubject. The report
 * holds text, the page address and an optional screenshot. Failures are turned into error values,
 * so observers only ever see values and never a terminal error. Pending requests are disposed when
 * the view model is cleared.
 */
package app.framework.common.ui.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiService
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.FeedRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import app.model.Message
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.resource.Resource

class ReportViewModel : ViewModel() {

    private val repository = FeedRepository(ServiceLocator.store)

    /**
     * A BehaviorSubject replays its last result to each new subscriber, so a subscriber added
     * after a submission receives that result at once.
     */
    @JvmField val resultSubject = BehaviorSubject.create<Resource<Message>>()

    fun submitFeedback(content: String, url: String, file: File?) {
        val remote = repository.coreStore.requestClient
        // the screenshot is sent as an optional multipart part
        val photo = if (file == null) {
            null
        } else {
            // The screenshot goes as form part "photo", keeping the file's own name.
            MultipartBody.Part.createFormData(
                "photo",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaType())
            )
        }
        // The response is mapped to a Message. Errors are first resolved through
        // ExceptionTransform, then wrapped by onErrorReturn into Resource.error. Because of that,
        // doOnSuccess runs for success and failure alike.
        val disposable = (remote.e as ApiService)
            .submitErrorReport(content.toRequestBody("text/plain".toMediaType()), url, photo)
            .map { Message(it.code, it.desc, it.message) }
            .onErrorResumeNext { e: Throwable -> io.reactivex.Single.error(ExceptionTransform.toResolvedException(e)) }
            .map<Resource<Message>> { Resource(it) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess { resultSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    /**
     * Clearing disposes in-flight requests, so their results are not published afterwards.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Ignores modelClass and always builds a ReportViewModel, hence the unchecked cast.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportViewModel() as T
        }
    }

    /**
     * Declared last, but initialised during construction, before any method can run.
     */
    private val disposables = CompositeDisposable()
}
