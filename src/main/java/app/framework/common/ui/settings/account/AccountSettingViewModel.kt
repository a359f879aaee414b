/*
 * Turns repository calls into subject emissions that AccountSettingFragment observes. The
 * constructor fetches the account list once and forwards user changes. loadUser refetches on
 * demand, and bindAccount reports loading and then the result. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package app.framework.common.ui.settings.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di.ServiceLocator
import app.remote.DownloadApi as UserRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

import app.model.AccountList
import app.model.User
import app.resource.Resource
import resource.ResourceStatus

class AccountSettingViewModel(
    val repository: UserRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * PublishSubjects do not replay, so items sent before the fragment subscribes are lost; the
     * accounts field keeps the latest list.
     */
    @JvmField val linkedAccountsSubject = PublishSubject.create<Resource<List<AccountList>>>()

    @JvmField val unbindSubject = PublishSubject.create<Resource<String>>()

    @JvmField val accountsSubject = PublishSubject.create<List<AccountList>>()

    /**
     * A BehaviorSubject, so a late subscriber still gets the last user.
     */
    @JvmField val userSubject = BehaviorSubject.create<User>()

    var accounts: List<AccountList> = emptyList()

    init {
        disposables.add(repository.fetchDownloadInfo().map { it.accounts }.doOnSuccess {
            accounts = it
            accountsSubject.onNext(it)
        }.subscribe())

        disposables.add(repository.observeTaskChanges().doOnNext {
            userSubject.onNext(it)
        }.subscribe())
    }

    /**
     * With isSkipRequestServer true, the accounts field is still updated but nothing is emitted.
     * An error becomes Resource.error, and items with null data are skipped.
     */
    fun loadUser(isSkipRequestServer: Boolean) {
        val disposable = repository.fetchDownloadInfo().map { it.accounts }
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess { resource ->
                val data = resource.data
                if (data != null) {
                    accounts = data
                    if (!isSkipRequestServer) {
                        accountsSubject.onNext(data)
                    }
                }
            }
            .subscribe()
        disposables.add(disposable)
    }

    fun bindAccount(token: String, platform: String) {
        linkedAccountsSubject.onNext(Resource(ResourceStatus.LoadingStatus))

        // When the call completes, this emits the current accounts field, the last list fetched,
        // not a new one.
        val disposable = repository.renameFile(token, platform).toSingle { accounts }
            .doOnSuccess {
                linkedAccountsSubject.onNext(Resource.success(it))
            }
            .doOnError {
                linkedAccountsSubject.onNext(Resource.error(it))
            }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear() disposes every added subscription, and the container stays usable.
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model type is supported; any other class throws.
            return if (modelClass.isAssignableFrom(AccountSettingViewModel::class.java)) {
                AccountSettingViewModel(
                    repository = ServiceLocator.provideUserRepository()
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
