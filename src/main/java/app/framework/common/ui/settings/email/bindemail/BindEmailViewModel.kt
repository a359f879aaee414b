/*
 * Holds the state that the email flow's activity and fragment share: an emailState LiveData that
 * starts at INPUT_EMAIL, and the Rx subjects the fragment subscribes to. init feeds each item from
 * the user repository's observeTaskChanges to BindEmailResultConsumer. sendVerifyCode issues one
 * request through the account repository. Both subscriptions are kept in disposables, which
 * onCleared clears.
 */
package app.framework.common.ui.settings.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.settings.email.EmailState
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator.provideRankRepository as provideAccountRepository
import app.di.ServiceLocator.provideUserRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.model.User
import app.remote.AccountApi as AccountRepository
import app.remote.DownloadApi as UserRepository

class BindEmailViewModel(
    val userRepository: UserRepository,
    val accountRepository: AccountRepository
) : ViewModel() {

    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    val userInfoSubject = io.reactivex.subjects.BehaviorSubject.create<User>()

    /**
     * The BehaviorSubjects replay their latest value to each new subscriber, so a recreated
     * fragment view receives the last message, action and input again.
     */
    @JvmField val messageSubject = io.reactivex.subjects.BehaviorSubject.create<Message>()
    val clickSubject = PublishSubject.create<Message>()
    val actionSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val inputSubject = io.reactivex.subjects.BehaviorSubject.create<String>()


    @JvmField val emailState = MutableLiveData<EmailState>()

    init {
        // The cast throws ClassCastException if the given repository is not a UserDataRepository,
        // which makes construction fail.
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                (userRepository as UserDataRepository).observeTaskChanges(),
                BindEmailResultConsumer(this, 0),
                Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
        // setValue requires the main thread, which holds when ViewModelProvider creates this in
        // the activity's onCreate.
        emailState.setValue(EmailState.INPUT_EMAIL)
    }


    fun sendVerifyCode(email: String, type: String) {
        // doOnError's consumer sees a failure first; onErrorComplete then turns the failure into
        // completion, so the bare subscribe() never reports it.
        disposables.add(
            io.reactivex.internal.operators.completable.CompletableFromSingle(
                accountRepository.loginByPhone(email, type)
                    .doOnSuccess(CallbackDispatcher(this, 27))
                    .doOnError(ProfileEventConsumer2(this, 15))
            ).onErrorComplete().subscribe()
        )
    }


    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class gets an IllegalArgumentException; the unchecked cast holds because
            // the class check passed.
            if (modelClass.isAssignableFrom(BindEmailViewModel::class.java)) {
                return BindEmailViewModel(
                    userRepository = provideUserRepository(),
                    accountRepository = provideAccountRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
