/*
 * Holds the settings screen's data sources and Rx subjects, with Factory supplying both sources
 * from ServiceLocator. Each BehaviorSubject replays its latest value to every new subscriber, and
 * the subscriptions collected here are cleared in onCleared.
 */
package app.framework.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.remote.AccountApi
import app.remote.UserPreferences
import app.di.ServiceLocator
import app.model.AppVersion
import app.resource.Resource

class SettingsViewModel(
    @JvmField val repository: UserPreferences,
    val useCase: AccountApi
) : ViewModel() {

    @JvmField
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<AppVersion>>()
    @JvmField val messageSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
    var eventSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    /**
     * Subscriptions made against this view model belong here so they end when it is cleared.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    fun hasPendingItems(): Boolean {
        // A balance of zero or below gives false.
        return ServiceLocator.getStoreBalance() > 0
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel(
                    ServiceLocator.provideVipRepository(),
                    ServiceLocator.provideRankRepository()
                ) as T
            }
            // Any other requested class fails immediately instead of returning a wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
