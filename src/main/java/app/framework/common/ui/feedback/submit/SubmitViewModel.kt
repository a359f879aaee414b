package app.framework.common.ui.feedback.submit

import app.core.AppInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.Message
import app.remote.DownloadApi

/**
 * Owns the result stream for one feedback submission screen.
 */
class SubmitViewModel(
    val repository: DownloadApi
) : ViewModel() {

    /**
     * Subscriptions started by this model are added here so they end together in onCleared.
     */
    val disposables = CompositeDisposable()

    val resultSubject = BehaviorSubject.create<Message>()

    /**
     * Sends the feedback (a reply when feedId is a thread's id) with the picked images, read off
     * the main thread. Any outcome reaches resultSubject: the server's message, or code -1 with
     * the error's text. The backend takes no source, email, name or phone: those stay on the
     * device.
     */
    fun submit(
        feedId: Int, feedType: Int, content: String, source: String, email: String, name: String,
        phone: String, images: List<SubmitFeedBackImgAdapter.ItemImg>
    ) {
        disposables.add(
            Single.fromCallable {
                val resolver = AppInfo.getApplicationContext().contentResolver
                images.mapNotNullTo(ArrayList<ByteArray>()) { image ->
                    resolver.openInputStream(image.uri)?.use { it.readBytes() }
                }
            }
                .subscribeOn(Schedulers.io())
                .flatMap { repository.startDownload(content, feedId, feedType, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultSubject.onNext(it as? Message ?: Message(0, "")) },
                    { resultSubject.onNext(Message(-1, it.message.orEmpty())) }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class SubmitViewModelFactory : ViewModelProvider.Factory {

        /**
         * Only SubmitViewModel, or a supertype of it, can be built here; any other class fails at
         * once.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(SubmitViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return SubmitViewModel(ServiceLocator.provideUserRepository()) as T
        }

    }

}
