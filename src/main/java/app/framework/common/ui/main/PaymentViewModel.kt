/*
 * Holds payment state for the main screen. The Factory supplies a map of payment clients by key
 * plus repositories from ServiceLocator, and the class exposes subjects for completed orders and
 * VIP ownership. paymentParamsSubject is the same object as paymentResults, so anything posted to
 * either reaches the init subscription. subscribeClients starts an availability check per client.
 * Every subscription goes into disposables, cleared in onCleared.
 */
package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.payment.CompleteOrder
import app.di.ServiceLocator
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.model.UserVipOwner
import app.remote.AuthApi
import app.remote.UserPreferences
import app.remote.WalletApi

class PaymentViewModel(
    val paymentRepository: AuthApi,
    val paymentClients: Map<String, IPaymentClient>,
    @JvmField val accountRepository: WalletApi,
    val configRepository: UserPreferences
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()

    val paymentResults = PublishSubject.create<CompleteOrder>()

    @JvmField val orderSubject = PublishSubject.create<UserVipOwner>()

    /**
     * Restored purchases, one emission each, posted by MainActivity's BillRestoreListener.
     */
    val paymentParamsSubject: PublishSubject<CompleteOrder> = paymentResults

    /**
     * Moves each completed order onto the io scheduler and passes it through unchanged; the empty
     * subscriber then drops it.
     */
    init {
        paymentResults
            .observeOn(Schedulers.io())
            .map { it }
            .flatMapSingle { Single.just(it) }
            .subscribe { }
            .let { disposables.add(it) }
    }

    /**
     * Each call adds one new availability subscription per map entry, so calling it twice checks
     * every client twice; the results are ignored.
     */
    fun subscribeClients() {
        paymentClients.entries.forEach {
            it.value.checkAvailability()
                .subscribe { }
                .let { disposable -> disposables.add(disposable) }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The clients map is passed in by the caller, while the repositories come from ServiceLocator.
     */
    class Factory(private val paymentClients: Map<String, IPaymentClient>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(
                    ServiceLocator.provideSignRepository(),
                    paymentClients,
                    ServiceLocator.provideBookshelfRepository(),
                    ServiceLocator.provideVipRepository()
                )
                    as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
