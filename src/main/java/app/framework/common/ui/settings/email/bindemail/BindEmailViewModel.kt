package app.framework.common.ui.settings.email.bindemail

import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.y_2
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
) : j0_2() {

    val disposables = io.reactivex.disposables.a_2()
    val userInfoSubject = io.reactivex.subjects.a_2<User>()

    val messageSubject = io.reactivex.subjects.a_2<Message>()
    /**
     * Unlike the other subjects, this is a PublishSubject, so clicks sent while nothing is
     * subscribed are lost.
     */
    val clickSubject = PublishSubject.create<Message>()
    val actionSubject = io.reactivex.subjects.a_2<Any>()
    val inputSubject = io.reactivex.subjects.a_2<String>()


    val emailState = y_2<EmailState>()

    init {
        // userRepository is cast to UserDataRepository, so any other implementation makes
        // construction throw ClassCastException.
        disposables.b(
            io.reactivex.internal.operators.flowable.e_2(
                (userRepository as UserDataRepository).observeTaskChanges(),
                BindEmailResultConsumer(this, 0),
                Functions.d
            ).g()
        )
        // Each new instance starts at INPUT_EMAIL, which the activity's back handling treats as
        // the first step.
        emailState.j(EmailState.INPUT_EMAIL)
    }


    fun sendVerifyCode(email: String, type: String) {
        disposables.b(
            io.reactivex.internal.operators.completable.e_2(
                accountRepository.requestEmailCode(email, type)
                    .g(CallbackDispatcher(this, 27))
                    .f(ProfileEventConsumer2(this, 15))
            ).i().j()
        )
    }


    override fun a() {
        disposables.e()
    }

    class Factory : l0_2.b_2 {

        @Suppress("UNCHECKED_CAST")
        override fun <T : j0_2> a(modelClass: Class<T>): T {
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
