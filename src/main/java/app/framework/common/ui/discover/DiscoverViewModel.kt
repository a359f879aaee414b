/*
 * Holds the discover screen's popup stream and a disposable bag for work started on the reading
 * repository. The factory builds it with the repository from ServiceLocator, and onCleared
 * disposes everything in the bag.
 */
package app.framework.common.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.UserPreferenceRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import app.model.PopupAct
import app.remote.SyncApi

class DiscoverViewModel(
    val repository: SyncApi,
) : ViewModel() {

    /**
     * As a BehaviorSubject, it replays the latest PopupAct, so a view that subscribes again after
     * being recreated receives the same act.
     */
    val popupSubject = io.reactivex.subjects.BehaviorSubject.create<PopupAct>()

    val disposables = CompositeDisposable()

    val dataStore = ServiceLocator.provideVipRepository() as UserPreferenceRepository

    override fun onCleared() {
        disposables.dispose()
    }

    class DiscoverViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DiscoverViewModel(ServiceLocator.provideReadingRepository()) as T
        }
    }
}
