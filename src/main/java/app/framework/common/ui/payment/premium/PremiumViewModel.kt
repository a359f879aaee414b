package app.framework.common.ui.payment.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.ResourceMappers

import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.framework.common.ui.library.CallbackDispatcher

import app.di.ServiceLocator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import app.model.PremiumDetail

import app.remote.CatalogApi
import app.remote.DownloadApi

import app.resource.Resource

/**
 * Loads premium entries into pagesSubject, starting with page 0 when created.
 */
class PremiumViewModel(private val repository: DownloadApi, private val dataSource: CatalogApi) : ViewModel() {
    val disposables = CompositeDisposable()
    @JvmField val pagesSubject = BehaviorSubject.create<Resource<List<PremiumDetail>>>()

    init {
        reload()
    }

    /**
     * Disposing here stops any pending load from publishing into pagesSubject once the view model
     * is discarded.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun loadPage(month: Int) {
        val pagesObservable = dataSource.fetchBannerList(month).map(ResourceMappers.v).onErrorReturn { ResourceMappers.g.apply(it) }.doOnSuccess(CallbackDispatcher(this, 9))
            .subscribe()
        // Tracked so that reload and onCleared can cancel this load.
        disposables.add(pagesObservable)
    }

    fun reload() {
        // Earlier loads are disposed first, so a late response from them cannot overwrite the page
        // about to be loaded.
        disposables.clear()
        nextPage = 1
        loadPage(0)
    }

    /** The page that loadMore asks for next; reload starts the count again. */
    private var nextPage = 1

    fun loadMore() {
        loadPage(nextPage++)
    }

    /** Whether the page to come is a reload's first page (no more was asked since), which replaces the list. */
    val reloading: Boolean get() = nextPage == 1

    class Factory() : ViewModelProvider.Factory {

        /**
         * Builds only PremiumViewModel; any other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PremiumViewModel::class.java)) {
                return PremiumViewModel(ServiceLocator.provideUserRepository(), ServiceLocator.provideChapterRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }

    /** Loads the list again from its first page, as the retry button of the error state does. */
    fun refresh() = reload()
}
