package app.framework.common.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable

class SplashViewModel : ViewModel() {
    @JvmField val eventSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    private val disposables = CompositeDisposable()

    /**
     * Campaign links tapped on the splash image, opened by MainActivity.
     */
    val interactiveSubject = io.reactivex.subjects.PublishSubject.create<String>()

    fun splashInteractive(uri: String) {
        // A splash without a campaign has an empty link, and there is nothing to open.
        if (uri.isNotBlank()) {
            interactiveSubject.onNext(uri)
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Any class that SplashViewModel can be assigned to gets a new instance, and any other
         * class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
