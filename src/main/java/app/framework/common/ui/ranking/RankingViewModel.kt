package app.framework.common.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.comment.MultiCaseDispatcher
import com.elritix.data.RankRepository
import com.elritix.domain.model.RankingTab
import app.resource.Resource
import resource.ResourceStatus
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.subjects.PublishSubject
import app.model.RankBook
import app.di.ServiceLocator

class RankingViewModel(val repository: RankRepository) : ViewModel() {

    var sectionId: Int? = null
    val books = ArrayList<RankBook>()
    /**
     * Starts at 1; the scroll listener asks for page + 1.
     */
    @JvmField var page = 1

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The latest page request. */
    var pageRequest: io.reactivex.disposables.Disposable? = null

    /** The current load's page requests (its first page and its load-mores): a new first-page load ends them all, so that no answer of an earlier load adds to the new list. */
    val loadRequests = io.reactivex.disposables.CompositeDisposable()

    val tabsSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<RankingTab>>>()
    @JvmField val booksSubject = PublishSubject.create<Resource<List<RankBook>>>()

    /** true when a tab far down the tab list (past the third) is picked. */
    val tabScrollEvent = PublishSubject.create<Boolean>()

    /**
     * A non-blank section that is not an integer makes parseInt throw NumberFormatException before
     * anything is emitted.
     */
    fun loadRanking(section: String) {
        // A blank section falls back to the section stored in the cache
        sectionId = if (section.isBlank()) ServiceLocator.store.cacheClient.section
        else Integer.parseInt(section)

        // Subscribers see the loading state before the fetch starts.
        tabsSubject.onNext(Resource(ResourceStatus.LoadingStatus))

        val source = repository.fetchComments(sectionId)
        val mapped = FlowableMap(source, MultiCaseDispatcher.COLLECTION_TO_RESULT_O)
        // An error becomes a value from BookDetailMapper.ERROR_RESOURCE_9 instead of ending the
        // stream.
        val withFallback = FlowableOnErrorReturn(mapped, BookDetailMapper.ERROR_RESOURCE_9)
        // The subscription is kept in disposables so that onCleared disposes it.
        FlowableDoOnEach(withFallback, SwitchedCallback(this, 29), Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe().let(disposables::add)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class
            // is rejected.
            if (!modelClass.isAssignableFrom(RankingViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return RankingViewModel(RankRepository(ServiceLocator.store)) as T
        }
    }


}
