/*
 * Loads the current user's reading preferences and publishes a loading state through
 * resultSubject. The factory builds it with the preference repository, and init starts a fetch at
 * once. The fetch's success and error callbacks handle the outcome, and clearing the view model
 * disposes a pending fetch.
 */
package app.framework.common.ui.reading_preference

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.MultiCallback
import app.framework.common.ui.profile.ProfileEventConsumer2
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import preference.ReadingPreferenceItem
import app.data.reading.ReadingRecordStore
import app.resource.Resource
import resource.ResourceStatus

class ReadingPreferenceViewModel(private val dataSource: ReadingRecordStore) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The cast fails at construction if the locator supplies a different repository type.
     */
    private val userRepository = ServiceLocator.provideUserRepository() as UserDataRepository

    /**
     * A PublishSubject keeps no last value, so a subscriber sees only the emissions made after it
     * subscribes.
     */
    @JvmField val resultSubject = PublishSubject.create<Resource<List<ReadingPreferenceItem>>>()

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(ReadingPreferenceViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }

            @Suppress("UNCHECKED_CAST")
            return ReadingPreferenceViewModel(
                ServiceLocator.providePreferenceRepository()
            ) as T
        }
    }

    init {
        loadPreferences()
    }

    fun loadPreferences() {
        resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        // Both subscribe handlers are empty because results go through the doOn callbacks; the
        // empty onError also keeps an error from reaching RxJava's global error handler.
        disposables.add(
            dataSource.fetchDetail((userRepository.getUserId()))
                .doOnSuccess(
                    ProfileEventConsumer2(
                        this@ReadingPreferenceViewModel, 9
                    )
                )
                .doOnError(MultiCallback(this@ReadingPreferenceViewModel, 3))
                .subscribe({ }, { })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
