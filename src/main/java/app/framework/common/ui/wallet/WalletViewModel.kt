/*
 * Holds the wallet's user state and handles refresh requests. At construction it subscribes to two
 * repository streams and to refreshSubject. Refresh values are filtered by ActionDispatcher(this,
 * 22), throttled to the first in each 300 ms window, and each is turned into a completable by
 * TaggedCallback(this, 20). All subscriptions live in disposables and are cleared in onCleared.
 */
package app.framework.common.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.User
import app.remote.DownloadApi

class WalletViewModel(val repository: DownloadApi) : ViewModel() {
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
                // Supplies ServiceLocator.provideUserRepository(); any other requested class
                // throws IllegalArgumentException.
                return WalletViewModel(ServiceLocator.provideUserRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    val disposables = CompositeDisposable()

    /**
     * Replays the latest User to each new subscriber, such as the fragment after it is recreated.
     */
    val balanceSubject: BehaviorSubject<User> = BehaviorSubject.create()
    /**
     * Values are not replayed, but init subscribes before any caller can send, so no refresh is
     * missed.
     */
    val refreshSubject: PublishSubject<Int> = PublishSubject.create()

    @JvmField val listSubject: BehaviorSubject<List<User>> = BehaviorSubject.create()

    init {
        // The cast fails with ClassCastException unless the injected repository is a
        // UserDataRepository.
        val userRepository = repository as UserDataRepository
        // Each item from observeTaskChanges goes to ResultDispatcher(this, 17); the error,
        // complete and terminate callbacks are no-ops.
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                userRepository.observeTaskChanges(), ResultDispatcher(this, 17), Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )

        val throttled = io.reactivex.internal.operators.observable.ObservableFilter(refreshSubject, ActionDispatcher(this, 22))
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
        // delayErrors is false, so the first error from any mapped completable terminates this
        // refresh subscription.
        disposables.add(ObservableFlatMapCompletableCompletable(throttled, TaggedCallback(this, 20) as Function<Int, CompletableSource>, false).subscribe())

        // Each item from observeDownloadTasks goes to MultiActionConsumer(this, 20), with the
        // other callbacks left as no-ops.
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                userRepository.observeDownloadTasks(), MultiActionConsumer(this, 20), Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    override fun onCleared() {
        // Disposes all three subscriptions when the view model is cleared.
        disposables.clear()
    }
}
