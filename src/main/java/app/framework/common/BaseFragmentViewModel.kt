/*
 * ViewModel that holds an AppDependencies repository, a PublishSubject of BaseActivity.PageConfig
 * events and a set of Rx subscriptions, which are disposed when the ViewModel is cleared. Its
 * nested factory builds it from ServiceLocator.provideUserActionStore().
 */
package app.framework.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.useraction.AppDependencies
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class BaseFragmentViewModel(@JvmField val repository: AppDependencies) : ViewModel() {
    @JvmField
    val pageEvents: PublishSubject<BaseActivity.PageConfig> = PublishSubject.create()

    @JvmField
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that is not assignable from BaseFragmentViewModel makes the
            // factory throw instead of building it.
            return if (modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                BaseFragmentViewModel(
                    ServiceLocator.provideUserActionStore()
                ) as T
            } else throw ClassCastException("not BaseFragmentViewModel class")
        }
    }
}
