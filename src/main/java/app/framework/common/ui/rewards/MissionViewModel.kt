/*
 * Holds the rewards screen's data as Rx subjects that RewardsFragment observes. loadState zips two
 * ProfileApi calls into a MissionPage on a BehaviorSubject, so a subscriber that arrives late
 * still gets the last page. The init block wires the input subjects checkInSubject and
 * claimSubject to their requests, and their results go out on adSubject and dailySubject. Failures
 * become error Resources instead of ending the streams. All subscriptions live in one
 * CompositeDisposable that onCleared clears.
 */
package app.framework.common.ui.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.DialogRecommend
import app.model.ShareInfo
import app.model.User
import app.remote.DownloadApi
import app.remote.ListingApi
import app.remote.ProfileApi
import app.resource.Resource
import resource.ResourceStatus
import io.reactivex.Single as ReaderCommentSource
import java.util.concurrent.TimeUnit

class MissionViewModel(
        val rewardRepository: ProfileApi,
        val userRepository: DownloadApi,
        val missionRepository: ListingApi
) : ViewModel() {
    val disposables = CompositeDisposable()

    val missionPageSubject = BehaviorSubject.create<Resource<MissionPage>>()

    /**
     * Both calls run together, and the page is emitted only when both succeed; if either fails,
     * one error Resource is emitted instead. No loading Resource is emitted here, so callers that
     * want the spinner reset the state helper themselves.
     */
    fun loadState() {
        disposables.add(
            ReaderCommentSource.zip(
                rewardRepository.fetchAccountInfo(),
                rewardRepository.fetchConfig(),
                BiFunction { tasks, config ->
                    MissionPage(tasks, config)
                }
            ).map { Resource(it) }
                    .onErrorReturn { Resource.error(it) }
                    .doOnSuccess { missionPageSubject.onNext(it) }
                    .subscribe()
        )
    }

    val checkInSubject = PublishSubject.create<Int>()

    val adSubject = PublishSubject.create<Resource<DialogRecommend>>()

    val claimSubject = PublishSubject.create<Int>()

    @JvmField val dailySubject = PublishSubject.create<Resource<Int>>()

    @JvmField val missionCountSubject = PublishSubject.create<Resource<Int>>()

    val infoSubject = BehaviorSubject.create<User>()



    val rewardSubject = PublishSubject.create<Resource<ShareInfo>>()

    val loadingSubject = PublishSubject.create<Boolean>()

    /**
     * Emits a loading Resource first, then the share info or an error. The empty error callback in
     * subscribe keeps RxJava from reporting an unhandled error, since doOnError has already
     * forwarded it.
     */
    fun checkIn() {
        rewardSubject.onNext(Resource(ResourceStatus.LoadingStatus, null))
        disposables.add(
            missionRepository.fetchChapterPurchase(2, 0)
                .doOnSuccess { rewardSubject.onNext(Resource(it)) }
                .doOnError { rewardSubject.onNext(Resource.error(it)) }
                .subscribe({ }, { })
        )
    }

    init {
        loadState()

        disposables.add(
            checkInSubject
                .flatMapSingle {
                    rewardRepository.fetchBookDownloadInfo(null)
                            .map { Resource(it) }
                            .onErrorReturn { e -> Resource.error(e) }
                }
                .doOnNext { adSubject.onNext(it) }
                .subscribe()
        )

        disposables.add(
            claimSubject
                .throttleFirst(300,TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    rewardRepository.addToShelf(it)
                            .map { _ -> Resource(it) }
                            .onErrorReturn { e -> Resource.error(e) }
                }
                .doOnNext { dailySubject.onNext(it) }
                .subscribe()
        )

        disposables.add(
                (userRepository as UserDataRepository).observeTaskChanges()
                        .doOnNext { infoSubject.onNext(it) }
                        .subscribe()
        )

        val claimSubject2 = PublishSubject.create<Int>()
        disposables.add(
            claimSubject2
                .flatMapSingle {
                    missionRepository.fetchChapterPurchase(it, 0)
                            .map { Resource(it) }

                }
                .doOnNext { rewardSubject.onNext(it) }
                .subscribe()
        )
    }

    override fun onCleared() = disposables.clear()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MissionViewModel(
                    rewardRepository = ServiceLocator.provideBenefitsRepository(),
                    userRepository = ServiceLocator.provideUserRepository(),
                    missionRepository = ServiceLocator.provideSettingsRepository()
            ) as T
        }
    }

    /** Loads the missions and check-in state again, as the retry button of the error state does. */
    fun refresh() = loadState()
}
