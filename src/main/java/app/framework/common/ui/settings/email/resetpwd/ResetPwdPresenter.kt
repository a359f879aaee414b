/*
 * Holds the reset flow's state and streams for the activity and fragment that share it. The
 * current step lives in LiveData, while Rx subjects carry the user, code and reset results,
 * loading and errors. The init block feeds userSubject from the repository and sets the first
 * step. sendVerifyCode drives the loading, message and error streams, and onCleared disposes each
 * subscription kept in disposables.
 */
package app.framework.common.ui.settings.email.resetpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.remote.AccountApi
import app.remote.DownloadApi
import app.framework.common.ui.settings.email.EmailState
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.IllegalArgumentException
import app.model.Message
import app.model.User

class ResetPwdPresenter(
    @JvmField val downloadApi: DownloadApi,
    private val accountApi: AccountApi
) : ViewModel() {
    @JvmField val disposables = CompositeDisposable()

    /** The account service; the Java click handlers send the password reset through it. */
    val repository: AccountApi get() = accountApi

    /**
     * BehaviorSubjects keep their latest value for late subscribers, while the PublishSubjects
     * here reach only those already subscribed.
     */
    @JvmField val userSubject = BehaviorSubject.create<User>()
    @JvmField val messageSubject = BehaviorSubject.create<Message>()
    val resetSubject = PublishSubject.create<Message>()
    @JvmField val errorSubject = PublishSubject.create<Message>()
    @JvmField
    val resultSubject = BehaviorSubject.create<Message>()
    val loadingSubject = BehaviorSubject.create<Boolean>()

    val state = MutableLiveData<EmailState>()

    init {
        // downloadApi has to be a UserDataRepository here, or the cast throws ClassCastException
        // and the presenter cannot be built.
        disposables.add(
            (downloadApi as UserDataRepository).observeTaskChanges()
                .doOnNext { userSubject.onNext(it) }
                .subscribe()
        )

        // Set at once so the activity's Back check sees INPUT_EMAIL rather than null.
        state.value = EmailState.INPUT_EMAIL
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Loading goes true on subscribe and false on success or error. Only a non-null message is
     * forwarded. An error also goes out on errorSubject, which the fragment shows as a toast.
     */
    fun sendVerifyCode(email: String, type: String) {
        // doOnEvent runs on success and on error, so loading turns off either way, and on error
        // the message is null. After the error consumer runs, the error is swallowed, so a
        // subscribe() with no error handler does not reach RxJava's global error handler.
        disposables.add(
            accountApi.loginByPhone(email, type)
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doOnEvent { message, _ ->
                    loadingSubject.onNext(false)
                    if (message != null) {
                        messageSubject.onNext(message)
                    }
                }
                .doOnError(ResetPwdErrorConsumer(this, 0))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    fun setState(state: EmailState) {
        this.state.value = state
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ResetPwdPresenter can be built here; any other class falls through to the
            // exception.
            if (modelClass.isAssignableFrom(ResetPwdPresenter::class.java)) {
                return ResetPwdPresenter(
                    ServiceLocator.provideUserRepository(), ServiceLocator.provideRankRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** The outcome of setting the new password: true once the server took it. */
    @JvmField val resetResultSubject = PublishSubject.create<Boolean>()
}
