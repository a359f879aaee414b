/*
 * Holds state shared by the activity's main screens. It keeps the selected tab as a StateFlow and
 * RxJava subjects for position, badge, channels, loading and visibility, most exposed read-only
 * through hide(). It also has small holders for the privacy answer and the language id. Factory
 * builds it from ServiceLocator repositories, and onCleared clears the subscriptions gathered in
 * disposables.
 */
package app.framework.common.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.ChannelRepository
import com.tencent.mmkv.MMKV
import app.di.ServiceLocator
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.DiscoverChannel
import app.model.AppVersion
import app.model.UserBadge
import app.remote.DownloadApi
import app.remote.UserPreferences
import app.resource.Resource
import java.util.concurrent.TimeUnit

class MainViewModel(
    val dataSource: UserPreferences,
    val preferences: DownloadApi
) : ViewModel() {
    private var currentIndex = 0
    private var isLoading = false
    private var hasLoaded = false
    val userManager = ServiceLocator.provideMessageRepository() as ChannelRepository
    val resultSubject = BehaviorSubject.create<Resource<AppVersion>>()
    val disposables = CompositeDisposable()
    @JvmField var channelSubject = BehaviorSubject.create<UserBadge>()
    private var visibilitySubject: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    val positionSubject: PublishSubject<Int> = PublishSubject.create()

    /** A ranking to open once: the ranking screen selects jumpRankId's tab, then clears both. */
    @JvmField var jumpPending = false
    @JvmField var jumpRankId = 0

    /**
     * Starts at this class's DEFAULT_INDEX, 1, which MainFragment's tags map to "discover".
     */
    @JvmField
    val selectedTab: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_INDEX)

    /**
     * The bookshelf's state, set to 1 once the library screen has started.
     */
    val libraryState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The answer on the privacy agreement screen: true once agreed, null while not given.
     */
    val privacyAgree = PrivacyAnswer()

    /**
     * Where the chosen language's id is kept: "section" in the default MMKV, as the application
     * writes it at start.
     */
    val settingsRepository = LanguageSettings()

    class LanguageSettings {
        // encode overwrites the previous value under "section", so after several calls only the
        // last id is kept.
        fun saveLanguageId(id: Int) {
            MMKV.defaultMMKV().encode("section", id)
        }
    }

    class PrivacyAnswer {
        val valueProperty = MutableLiveData<Boolean?>()
    }

    /**
     * debounce waits for one quiet second and passes on only the last emission, so refreshes at 0
     * s and 0.5 s give one emission at 1.5 s. Each emission maps to an already complete
     * Completable, so nothing further runs. The subscription is disposed in onCleared.
     */
    init {
        refreshSubject.
        debounce(1, TimeUnit.SECONDS).
        flatMapCompletable { Completable.complete() }.
        subscribe().let { disposables.add(it) }
    }

    private val loadingSubject = PublishSubject.create<Boolean>()
    val loadingObservable = loadingSubject.hide()
    val visibilityObservable = visibilitySubject.hide()

    /**
     * A BehaviorSubject keeps the latest list, which getRealDiscoverChannelPosition reads
     * synchronously through value.
     */
    @JvmField val channelsSubject = BehaviorSubject.create<List<DiscoverChannel>>()

    /**
     * Rejects any class that MainViewModel is not assignable to. It passes provideVipRepository as
     * dataSource and provideUserRepository as preferences.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return MainViewModel(
                ServiceLocator.provideVipRepository(),
                ServiceLocator.provideUserRepository()
            ) as T
        }
    }

    fun observePosition() = positionSubject.hide()

    fun observeUserBadge() = channelSubject.hide()

    /**
     * clear() disposes the init subscription but leaves the CompositeDisposable usable.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Returns 0 while no channel list has been emitted. Otherwise it returns the index of the
     * first channel whose channelId equals dataSource.getNickname(), or -1 when none matches; for
     * [a, b, c] with b matching, it returns 1.
     */
    fun getRealDiscoverChannelPosition(): Int {
        val value = channelsSubject.value ?: return 0
        return value.indexOfFirst { it.channelId == dataSource.getNickname() }
    }

    companion object {
        const val DEFAULT_INDEX = 1
    }
}
