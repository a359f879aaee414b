/*
 * Holds the state for one tag's book list. Each search call is built from the tag, the optional
 * category source, the current page and the two optional filters. Construction starts the first
 * page request and the filter-section request at once. Results go out through PublishSubjects, and
 * every subscription is kept in one CompositeDisposable that is disposed in onCleared.
 */
package app.framework.common.ui.home.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.a0_2
import androidx.room.ResourceMappers
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.resource.Resource
import resource.ResourceStatus
import group.deny.app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Pagination
import app.di.ServiceLocator
import app.search.SearchRepository
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.search.model.SearchBook
import app.search.model.SearchFilter

class TagBookViewModel(
    val repository: SearchRepository,
    val tag: String,
    val source: String?
) : ViewModel() {

    val disposables = CompositeDisposable()
    /**
     * Read by loadBooks and by TagBookScrollListener for each request; refresh sets it back to 0.
     */
    var page = 0                                              // 页码

    /**
     * PublishSubject keeps no past values, so an observer only gets results sent after it
     * subscribes, which can leave out the loading value sent from init.
     */
    val bookResults = PublishSubject.create<Resource<Pagination<SearchBook>>>() // 加载结果
    val refreshResults = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val errorResults = PublishSubject.create<Resource<SearchFilter>>()

    /**
     * The first value is sent as status (firstFilter) or order (secondFilter). null sends no filter.
     */
    var firstFilter: Pair<Int, String>? = null
    var secondFilter: Pair<Int, String>? = null

    init {
        // The first page is asked for before the filter sections.
        loadBooks()

        val single = repository.getSearchSectionList()
            .map(FunctionDispatcher.SEARCH_FILTER_RESOURCE)
        // A failed section request becomes a value from BookDetailMapper.ERROR_RESOURCE_20, so
        // SwitchedCallback runs either way.
        disposables.add(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                io.reactivex.internal.operators.single.SingleOnErrorReturn(single, BookDetailMapper.ERROR_RESOURCE_20, null),
                SwitchedCallback(this, 18)
            ).subscribe()
        )
    }


    fun loadBooks() {
        // Loading is sent only for page 0, which covers the first load and refresh but not later
        // pages.
        if (page == 0) {
            bookResults.onNext(Resource(ResourceStatus.LoadingStatus))
        }
        val single = repository.searchByTags(page, true, words = tag, order = secondFilter?.first?.toString(), status = firstFilter?.first, categoryId = source)
            .map(androidx.room.b_2.j)
        // Errors become a value from ResourceMappers.o, so a0_2 handles success and failure alike.
        val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn(single, ResourceMappers.o, null),
            a0_2(this, 21)
        ).subscribe()
        disposables.add(disposable)
    }

    fun refresh() {
        page = 0
        loadBooks()
        // The analytics call runs once the request has started, not after it finishes.
        Analytics.logRefresh()
    }

    class Factory(private val tag: String, private val source: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only TagBookViewModel or one of its supertypes passes this check; any other class
            // throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(TagBookViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TagBookViewModel(ServiceLocator.provideSearchRepository(), tag, source) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

}
