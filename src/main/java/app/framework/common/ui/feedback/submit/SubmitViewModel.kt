/*
 * Holds the feedback-submit screen's state across configuration changes: a BehaviorSubject that
 * hands each new subscriber the latest Message, and a CompositeDisposable emptied when the
 * ViewModel is cleared.
 */
package app.framework.common.ui.feedback.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.Message
import app.remote.DownloadApi

class SubmitViewModel(
    val repository: DownloadApi
) : ViewModel() {

    val disposables = CompositeDisposable()

    val resultSubject = BehaviorSubject.create<Message>()

    override fun onCleared() {
        disposables.clear()
    }

    class SubmitViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes when the requested class is SubmitViewModel or one of its
            // supertypes, so asking for ViewModel itself also yields a SubmitViewModel.
            if (!modelClass.isAssignableFrom(SubmitViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return SubmitViewModel(ServiceLocator.provideUserRepository()) as T
        }

    }

}
