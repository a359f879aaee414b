/*
 * Holds the UserPreferences repository for the reader settings screens. Its factory builds the
 * model with the repository from ServiceLocator.provideVipRepository().
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.remote.UserPreferences

class ReaderConfigViewModel(val configRepository: UserPreferences) : ViewModel() {

    class ReaderConfigViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class makes the factory throw a ClassCastException.
            if (modelClass.isAssignableFrom(ReaderConfigViewModel::class.java)) {
                return ReaderConfigViewModel(ServiceLocator.provideVipRepository()) as T
            }
            throw ClassCastException("not a ReaderConfigViewModel class")
        }
    }
}
