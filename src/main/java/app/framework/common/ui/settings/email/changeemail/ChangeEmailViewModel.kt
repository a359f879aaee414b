/*
 * Holds the change-email state shared by the activity and the fragment. That state is a LiveData
 * step value that starts at INPUT_EMAIL, plus Rx subjects the fragment subscribes to for results,
 * codes, submit and close events. sendVerifyCode goes through the account service and adds its
 * call to a CompositeDisposable, which onCleared disposes. A task-change stream from the user
 * repository is also subscribed during construction.
 */
package app.framework.common.ui.settings.email.changeemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.settings.email.EmailState
import app.model.Message
import app.model.User
import app.di.ServiceLocator
import app.remote.AccountApi
import app.remote.DownloadApi
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ChangeEmailViewModel(
    val userRepository: DownloadApi,
    private val emailService: AccountApi
) : ViewModel() {
    /**
     * Builds the ViewModel from ServiceLocator's user and rank repositories. Any other requested
     * class throws IllegalArgumentException.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(ChangeEmailViewModel::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    ChangeEmailViewModel(
                        ServiceLocator.provideUserRepository(),
                        ServiceLocator.provideRankRepository()
                    ) as T
                }
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    @JvmField val disposables = CompositeDisposable()

    /** The account service; the Java click handlers send the change-email request through it. */
    val repository: AccountApi get() = emailService
    @JvmField val resultSubject = BehaviorSubject.create<User>()
    @JvmField val codeSubject = BehaviorSubject.create<Message>()
    @JvmField val closeSubject = PublishSubject.create<Message>()
    @JvmField
    val submitSubject = BehaviorSubject.create<Message>()
    @JvmField val state = MutableLiveData<EmailState>()

    init {
        // The cast requires the DownloadApi passed in to be a UserDataRepository; otherwise
        // construction throws ClassCastException.
        disposables.add(
            (userRepository as UserDataRepository).observeTaskChanges()
                .doOnNext(MultiActionConsumer(this, 18))
                .subscribe()
        )
        state.value = EmailState.INPUT_EMAIL
    }

    fun sendVerifyCode(
        email: String,
        type: String
    ) {
        // Success and failure are handled in doOnSuccess and doOnError. ignoreElement and
        // onErrorComplete then turn the result into a completion that cannot fail, so the bare
        // subscribe() never passes an error to RxJava's global handler.
        disposables.add(
            emailService.loginByPhone(email, type)
                .doOnSuccess(CallbackDispatcher(this, 29))
                .doOnError(ProfileEventConsumer2(this, 17))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
