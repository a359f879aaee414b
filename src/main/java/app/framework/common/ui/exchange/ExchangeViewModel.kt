/*
 * Exposes Rx subjects that a screen can observe for loading state and balance results, and wires
 * up the streams that feed them. Construction subscribes to task changes from productRepository,
 * starts a balance fetch from userRepository and sets up the debounced query stream. refresh()
 * drops every earlier subscription and then repeats the same three steps. All subscriptions live
 * in one CompositeDisposable, which onCleared empties when the ViewModel is discarded.
 */
package app.framework.common.ui.exchange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.UserVipInfoDetail
import app.model.User
import app.model.VipDailyRewards
import app.remote.DownloadApi
import app.remote.WalletApi
import app.resource.Resource
import resource.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ExchangeViewModel constructor(val productRepository: DownloadApi, private val userRepository: WalletApi) : ViewModel() {
    /**
     * Holds each subscription made by observeProducts, loadData and subscribeToQueries, so refresh
     * and onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject keeps no last value, so an observer that subscribes after init misses the
     * LoadingStatus emitted by the first loadData.
     */
    val stateSubject = PublishSubject.create<Resource<UserVipInfoDetail>>()
    val actionSubject = PublishSubject.create<VipDailyRewards>()
    /**
     * A BehaviorSubject replays its latest User to each new subscriber.
     */
    val userInfoSubject = BehaviorSubject.create<User>()
    @JvmField val querySubject = PublishSubject.create<Int>()


    init {
        observeProducts()
        loadData(false)
        subscribeToQueries()
    }

    /**
     * Debounce only forwards a query after 300 ms with no newer one, so emitting 1 and then 2
     * within 100 ms lets only 2 through.
     */
    fun subscribeToQueries() {
        disposables.add(
            querySubject
                .filter { true }
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnNext {
                }
                .subscribe())
    }

    fun observeProducts() {
        disposables.add(
            productRepository
                .observeTaskChanges()
                .doOnNext {
                    androidx.room.f_2(this, 13).accept(it)
                }
                .subscribe())
    }

    fun refresh() {
        // Clearing first stops the old streams, so the resubscriptions below don't double each
        // callback; clear() leaves the container usable for the new adds.
        disposables.clear()
        observeProducts()
        loadData(true)
        subscribeToQueries()
    }
    

    /**
     * With isRefresh true no LoadingStatus is emitted, so a refresh doesn't push the screen back
     * into its loading state.
     */
    fun loadData(
        isRefresh: Boolean,
    ) {
        if (!isRefresh) {
            stateSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        }
        val dis = userRepository.fetchBalance()
            .doOnSuccess {
                androidx.room.a0_2(this, 12).accept(it)
            }
            .doOnError {
                app.framework.common.ads.UiEventConsumer(this, 13).accept(it)
            }
            .ignoreElement().onErrorComplete()
            .subscribe()
        disposables.add(dis)
    }


    override fun onCleared() {
        disposables.clear()
    }


    class ExchangeViewModelFactory : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // This passes only when modelClass is ExchangeViewModel or one of its supertypes; any
            // other request throws.
            if (!modelClass.isAssignableFrom(ExchangeViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }

            // The arguments are positional: the first fills productRepository and the second fills
            // userRepository.
            return ExchangeViewModel(
                ServiceLocator.provideUserRepository(),
                ServiceLocator.provideBookshelfRepository()
            ) as T
        }
    }
}
