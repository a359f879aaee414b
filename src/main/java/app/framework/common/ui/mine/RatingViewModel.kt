/*
 * Exposes user, download-task, chapter-list and settings data through Rx subjects that the screen
 * observes. The constructor takes a DownloadApi that must really be a UserDataRepository and
 * subscribes to its streams. It also wires debounceSubject into ratingCount and then starts
 * loadRatingState and checkRatingPrompt. Every subscription is held in one CompositeDisposable,
 * which onCleared clears. BehaviorSubjects replay their latest value to late observers; the
 * PublishSubjects do not.
 */
package app.framework.common.ui.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.ActOperation
import app.model.ActOperationList
import app.model.MotionMenu
import app.model.ShareInfo
import app.model.User
import app.remote.DownloadApi
import app.remote.ListingApi
import app.remote.ProfileApi
import app.remote.UserPreferences
import app.resource.Resource
import resource.ResourceStatus
import util.ToastUtils
import com.elritix.data.UserDataRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RatingViewModel(
    @JvmField val repository: DownloadApi,
    private val ratingRepository: ProfileApi,
    private val ratingManager: UserPreferences,
    private val configRepository: ListingApi,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Fed both by the repository's task-change stream and by refreshUser.
     */
    @JvmField val ratingSubject: BehaviorSubject<User> = BehaviorSubject.create()
    @JvmField val ratingListSubject: BehaviorSubject<List<User>> = BehaviorSubject.create()
    /**
     * Input for ratingCount. Values pushed here reach ratingCount only after the debounce in init.
     */
    val debounceSubject: PublishSubject<Int> = PublishSubject.create()
    val stateSubject = BehaviorSubject.create<ActOperationList>()
    @JvmField val errorSubject: BehaviorSubject<Resource<ActOperation>> = BehaviorSubject.create()
    @JvmField val resultSubject: PublishSubject<Resource<ShareInfo>> = PublishSubject.create()
    /**
     * Holds the last refreshUser request so the next call can drop it.
     */
    var observer: ConsumerSingleObserver<*>? = null

    /**
     * Starts from the store balance read once at construction time.
     */
    @JvmField var ratingCount: Int = ServiceLocator.getStoreBalance()

    @JvmField val itemsSubject = BehaviorSubject.create<List<MotionMenu>>()

    init {
        // The cast throws ClassCastException if the injected repository is not a
        // UserDataRepository.
        val userRepository = repository as UserDataRepository
        disposables.add(
            userRepository.observeTaskChanges()
                .doOnNext { user ->
                    ratingSubject.onNext(user)
                }
                .subscribe()
        )

        // The filter compares against ratingCount when each value arrives, before the debounce.
        // Example: with ratingCount 3, pushing 4 and then 5 within 300 ms stores only 5. Pushing 3
        // is dropped.
        disposables.add(
            debounceSubject
                .filter { it != ratingCount }
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMapCompletable { num ->
                    Completable.fromAction { ratingCount = num }
                }
                .subscribe()
        )

        disposables.add(
            userRepository.observeDownloadTasks()
                .doOnNext { users ->
                    ratingListSubject.onNext(users)
                }
                .subscribe()
        )
        loadRatingState()

        checkRatingPrompt()
    }

    /**
     * Errors are ignored, so stateSubject keeps its previous value, or none.
     */
    fun loadRatingState() {
        disposables.add(
            ratingRepository.fetchChapterList(19)
                .subscribe(
                    { ratingState ->
                        stateSubject.onNext(ratingState)
                    },
                    {

                    }
                )
        )
    }

    fun checkRatingPrompt() {
        // The settings request runs only when it is the first launch and hasBeenRated is not empty
        // by ToastUtils' test. Otherwise errorSubject gets nothing.
        if (ratingManager.isFirstLaunch() && !ToastUtils.isEmpty(ratingManager.hasBeenRated)) {
            disposables.add(
                ratingManager.observeUserSettings()
                    .doOnSuccess { operation ->
                        errorSubject.onNext(Resource.success(operation))
                    }
                    .doOnError {
                        // On failure the error is published so observers still get a value.
                        errorSubject.onNext(Resource.error(it))
                    }
                    .subscribe({}, {})
            )
        }
    }

    /**
     * Fetches the user again; the previous request is dropped before a new one starts.
     */
    fun refreshUser() {
        // CompositeDisposable.remove also disposes the old request, so its late result cannot
        // overwrite the new one.
        observer?.let { disposables.remove(it) }
        val request = repository.fetchDiskUsage()
            .doOnSuccess { user -> ratingSubject.onNext(user) }
            .subscribe({}, {}) as ConsumerSingleObserver<*>
        // Kept so the next refresh can remove this request.
        observer = request
        disposables.add(request)
    }

    /**
     * Loads the share info for this screen into resultSubject: Loading first, then the data or
     * the error. Held by the view model's disposables, so it is released with the view model.
     */
    fun loadShareInfo() {
        // Loading is emitted synchronously, before the request is subscribed.
        resultSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        disposables.add(
            configRepository.fetchChapterPurchase(2, 0)
                .subscribe(
                    { info -> resultSubject.onNext(Resource.success(info)) },
                    { error -> resultSubject.onNext(Resource.error(error)) }
                )
        )
    }

    override fun onCleared() {

        // clear disposes every subscription but leaves the composite usable.
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only RatingViewModel or one of its supertypes is accepted.
            if (!modelClass.isAssignableFrom(RatingViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            @Suppress("UNCHECKED_CAST")
            return RatingViewModel(
                ServiceLocator.provideUserRepository(),
                ServiceLocator.provideBenefitsRepository(),
                ServiceLocator.provideVipRepository(),
                ServiceLocator.provideSettingsRepository()
            ) as T
        }
    }
}
