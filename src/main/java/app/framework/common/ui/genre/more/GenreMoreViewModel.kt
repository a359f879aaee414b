package app.framework.common.ui.genre.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elritix.data.search.SearchDataRepository

import app.resource.Resource
import resource.ResourceStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import app.model.Pagination

import app.di.ServiceLocator

import app.search.model.SearchBook

/**
 * Loads books for groupId through two requests: a paged list into loadingSubject and a single
 * search into itemsSubject.
 */
class GenreMoreViewModel(private val groupId: String) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val loadingSubject: PublishSubject<Resource<Pagination<SearchBook>>> = PublishSubject.create()

    val resultSubject: PublishSubject<Resource<Pagination<SearchBook>>> = PublishSubject.create()

    private val repository: SearchDataRepository

    val itemsSubject: PublishSubject<Resource<Pagination<SearchBook>>> = PublishSubject.create()

    override fun onCleared() {
        // Cancels any request still running when the ViewModel is cleared.
        disposables.dispose()
    }

    var page = 0

    /**
     * Only .first is sent, as word_count_scale_id and finish_status_id; null means no filter. Set
     * these before calling reload().
     */
    var firstCursor: Pair<Int, String>? = null
    var secondCursor: Pair<Int, String>? = null

    init {
        repository = ServiceLocator.provideSearchRepository() as SearchDataRepository
        // PublishSubject keeps no last value, so only subscribers present at emission time receive
        // these results.
        reload()
        // Failures become Error resources, so itemsSubject gets a value instead of the stream
        // ending in an error.
        val disposable = repository.searchBook("", 0, false, group_id = groupId)
            .map { Resource(ResourceStatus.SuccessStatus, it) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess { itemsSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    fun reload() {
        // Every reload starts again from the first page.
        page = 0
        loadingSubject.onNext(Resource(ResourceStatus.LoadingStatus))

        val disposable =
            repository.searchBooks(
                keyword = "",
                page = page,
                group_id = groupId,
                author_id = null,
                cp_id = null,
                status = null,
                word_count_scale_id = firstCursor?.first,
                finish_status_id = secondCursor?.first
            ).map { Resource(ResourceStatus.SuccessStatus, it) }
                .onErrorReturn { Resource.error(it) }
                .doOnSuccess { loadingSubject.onNext(it) }
                .subscribe()

        disposables.add(disposable)
    }

    class GenreMoreViewModelFactory(private val groupId: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GenreMoreViewModel::class.java)) {
                return GenreMoreViewModel(groupId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
