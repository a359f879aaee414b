/*
 * Sends a login code for an email address and reports results to the screen through Rx subjects,
 * keeping every subscription in one CompositeDisposable. The screen calls sendCode or hands its
 * own requests to addDisposable; both feed the same container, which onCleared empties. The nested
 * factory gives the view model its AccountApi.
 */
package app.framework.common.ui.login.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.remote.AccountApi

class EmailVerifyCodeViewModel(val repository: AccountApi) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * BehaviorSubject replays its latest Message to each new subscriber.
     */
    val statusSubject = BehaviorSubject.create<Message>()
    /**
     * PublishSubject holds nothing, so an action emitted while no one is subscribed is lost.
     */
    @JvmField val actionSubject = PublishSubject.create<Message>()
    /**
     * Being a BehaviorSubject, a late subscriber still receives the current loading flag.
     */
    @JvmField val loadingSubject = BehaviorSubject.create<Boolean>()

    /**
     * ignoreElement drops the success value once the consumer has seen it, leaving only completion
     * or error.
     */
    fun sendCode(email: String) {
        // A failed send is reported on actionSubject, then onErrorComplete ends the stream.
        repository.loginByPhone(email, "login")
            .doOnSubscribe {
            }
            .doOnSuccess { response -> app.framework.common.ads.SwitchConsumer(this, 24).accept(response)
            }
            .ignoreElement()
            .doOnError(androidx.room.a0_2(this, 22))
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every held request but leaves the container usable.
        disposables.clear()
    }

    /** Keeps a request started by the screen's handlers until the view model is cleared. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    class ViewModelFactory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(EmailVerifyCodeViewModel::class.java)) {
                // Any class for which isAssignableFrom is false falls through to the exception
                // below.
                return EmailVerifyCodeViewModel(ServiceLocator.provideRankRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
