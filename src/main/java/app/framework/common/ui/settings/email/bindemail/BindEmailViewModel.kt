package app.framework.common.ui.settings.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.settings.email.EmailState
import com.elritix.data.UserDataRepository
import injection.provideAccountRepository
import injection.provideUserRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.model.User
import repository.AccountRepository
import repository.UserRepository

/**
 * Shared state for the email bind and reset flow. The subjects carry repository results to the
 * fragment.
 */
class BindEmailViewModel(
    val userRepository: UserRepository,
    val accountRepository: AccountRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val userInfoSubject = io.reactivex.subjects.BehaviorSubject.create<User>()

    val messageSubject = io.reactivex.subjects.BehaviorSubject.create<Message>()
    /**
     * Unlike the other subjects, this is a PublishSubject, so clicks sent while nothing is
     * subscribed are lost.
     */
    val clickSubject = PublishSubject.create<Message>()
    val actionSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val inputSubject = io.reactivex.subjects.BehaviorSubject.create<String>()


    val emailState = MutableLiveData<EmailState>()

    init {
        // userRepository is cast to UserDataRepository, so any other implementation makes
        // construction throw ClassCastException.
        disposables.b(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                (userRepository as UserDataRepository).observeTaskChanges(),
                BindEmailResultConsumer(this, 0),
                Functions.d,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).g()
        )
        // Each new instance starts at INPUT_EMAIL, which the activity's back handling treats as
        // the first step.
        emailState.j(EmailState.INPUT_EMAIL)
    }


    fun sendVerifyCode(email: String, type: String) {
        disposables.b(
            io.reactivex.internal.operators.completable.CompletableFromSingle(
                accountRepository.requestEmailCode(email, type)
                    .g(CallbackDispatcher(this, 27))
                    .f(ProfileEventConsumer2(this, 15))
            ).i().j()
        )
    }


    override fun onCleared() {
        disposables.e()
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only BindEmailViewModel or one of its supertypes can be built. Any other class
            // throws IllegalArgumentException.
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
