/*
 * Backs a genre's "more" screen. On creation it fetches the first page of books for groupId with
 * the two optional filters, and separately fetches the search section list. refresh() pushes a
 * loading state, cancels any earlier book request and starts a new one from page 0. Both requests
 * wrap success or failure in a Resource and hand it to callbacks, so neither stream ends in an
 * error. All subscriptions live in disposables and end in onCleared.
 */
package app.framework.common.ui.genre.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elritix.data.search.SearchDataRepository

import app.resource.Resource
import resource.ResourceStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import app.model.Pagination

import app.di.ServiceLocator

import app.search.model.SearchBook
import app.search.model.SearchFilter
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ads.UiEventConsumer

/**
 * Loads books for groupId through two requests: a paged list into loadingSubject and the search
 * filters into itemsSubject.
 */
class GenreMoreViewModel(private val groupId: String) : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Handle of the latest book request. It is declared above init so its null initializer runs
     * before init calls refresh(); otherwise the initializer would overwrite the handle that
     * refresh() stores.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * As a PublishSubject it reaches only observers already subscribed, so the loading state sent
     * during init is not replayed to later ones.
     */
    @JvmField val loadingSubject: PublishSubject<Resource<Pagination<SearchBook>>> = PublishSubject.create()

    @JvmField val resultSubject: PublishSubject<Resource<Pagination<SearchBook>>> = PublishSubject.create()

    val repository: SearchDataRepository

    @JvmField val itemsSubject: PublishSubject<Resource<SearchFilter>> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
    }

    @JvmField var page = 0

    /**
     * Only .first is sent, as word_count_scale_id and finish_status_id; null means no filter. Set
     * these before calling refresh().
     */
    @JvmField var sectionFilter: Pair<Int, String>? = null
    @JvmField var roleFilter: Pair<Int, String>? = null

    init {
        repository = ServiceLocator.provideSearchRepository() as SearchDataRepository
        // Here refresh() runs with page 0 and both filters still null, because their declarations
        // come before this block.
        refresh()
        val disposable = repository.getSearchSectionList()
            .map { Resource(ResourceStatus.SuccessStatus, it) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess(UiEventConsumer(this, 19))
            .subscribe()
        disposables.add(disposable)
    }

    fun refresh() {
        page = 0
        // CompositeDisposable.remove also disposes the old request, so a response for stale
        // filters cannot arrive after a new request starts.
        refreshDisposable?.let { disposables.remove(it) }
        loadingSubject.onNext(Resource(ResourceStatus.LoadingStatus))

        val disposable =
            repository.searchBook(
                "",
                page,
                null,
                null,
                null,
                null,
                sectionFilter?.first,
                roleFilter?.first
                , groupId = groupId
            ).map { Resource(ResourceStatus.SuccessStatus, it) }
                .onErrorReturn { Resource.error(it) }
                .doOnSuccess(SwitchCallback(this, 13))
                .subscribe()

        refreshDisposable = disposable
        disposables.add(disposable)
    }

    class GenreMoreViewModelFactory(private val groupId: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts GenreMoreViewModel or any of its supertypes; every other
            // class is rejected with IllegalArgumentException.
            if (modelClass.isAssignableFrom(GenreMoreViewModel::class.java)) {
                return GenreMoreViewModel(groupId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
