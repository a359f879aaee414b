/*
 * Streams ad configs from the repository into configSubject and offers a background per-page
 * repository call. At creation it loads the page lists, flattens them, drops configs with an empty
 * page and pushes the rest. Subscriptions live in one composite that is disposed when the
 * ViewModel is cleared. Factory supplies the repository from ServiceLocator.
 */
package app.framework.common.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elritix.data.AdRepository
import app.di.ServiceLocator
import app.remote.UserSessionApi as AdConfigRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AdConfig
import app.model.ErrorNotice

class AdsDelegateViewModel(val positions: List<String>,
                           val adConfigRepository: AdConfigRepository
) : ViewModel() {
    /**
     * Replays the most recent config to late subscribers.
     */
    val configSubject = io.reactivex.subjects.BehaviorSubject.create<AdConfig>()
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<ErrorNotice>()
    private val mDisposable by lazy { CompositeDisposable() }
    init {
        // The repository is cast to AdRepository to reach loadAdPages.
        val pages = (adConfigRepository as AdRepository).loadAdPages()
        // Flattens the emitted pages into single configs.
        val configs = pages.flatMapIterable { it }
        val disposable = configs.filter { ad -> ad.page.isNotEmpty() }.subscribe { ad ->
            configSubject.onNext(ad)
        }

        getDisposables().add(disposable)

    }
    override fun onCleared() {
        // dispose, unlike clear, leaves the composite unusable, which fits the end of the
        // ViewModel.
        getDisposables().dispose()
    }

    fun getDisposables() : CompositeDisposable {
        return mDisposable
    }
    class Factory(private val positions: List<String>) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only requests for this class or a supertype pass; any other class throws.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            val aacViewModel = AdsDelegateViewModel(positions, ServiceLocator.provideCategoryRepository())
            return aacViewModel as T
        }
    }

    fun decrementAdConfigShowNum(page: String) {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared; saveToken
        // runs on the IO dispatcher.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                adConfigRepository.saveToken(page)
            }
        }
    }
}
