/*
 * Shows search results for a keyword that comes from the fragment arguments at creation and is
 * replaced by keyword events from the default EventBus, which are received only between onResume
 * and onPause. Up to three filter values held on the view model narrow each search. The filter
 * layout sets them, each active one appears as a removable chip, and refreshFilterState marks
 * whether any is set. On view creation the fragment wires a list controller, a load-more scroll
 * listener and a state helper to the list, starts the first search, and observes the view model's
 * result, hint, paging and state streams on the main thread.
 */
package app.framework.common.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.reader.OnClickDispatcher
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import app.framework.common.ui.search.SearchActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import org.greenrobot.eventbus.EventBus
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.ItemFilterSearchDisplayBinding
import app.ui.binding.SearchFilterBinding
import org.greenrobot.eventbus.Subscribe as EventHandler
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import app.model.Book
import app.model.BookDetailViewPagerInfo
import org.json.JSONObject
import schedulers.SchedulerProvider
import app.common.JsonWriters

/**
 * Reports "search" as its screen URL and a "$title" property of "search" for automatic screen
 * tracking.
 */
class SearchResultFragment : BaseFragment<SearchFilterBinding>(), ScreenAutoTracker {

    /**
     * Created lazily with this fragment as owner, so every search call and filter value below goes
     * through one instance for the fragment's lifetime.
     */
    val viewModel by lazy {
        ViewModelProvider(this, SearchResultViewModel.Factory())
            .get(SearchResultViewModel::class.java)
    }

    val homeViewModel by lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory()
        ).get(SensorReportViewModel::class.java)
    }

    val emptyAdapter by lazy { SearchEmptyRecommendAdapter() }

    val recommendBooks: MutableList<Book> by lazy { mutableListOf() }

    /**
     * Current search term: empty until onCreate reads it from the arguments, replaced by each
     * non-empty keyword event, and reused by filter submits and chip removals.
     */
    @JvmField
    var keyword = ""

    @JvmField var pendingKeyword: String = ""

    val visibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var scrollListener: SearchLoadMoreListener

    /**
     * Built on first access with requireContext, so it must first be touched while the fragment is
     * attached.
     */
    val filterLayout by lazy {
        SearchFilterLayout(
            requireContext()
        ).apply {
            // A submit without filters returns at once, leaving the current filter values and
            // chips as they were.
            setOnSubmitListener { hasFilter, firstCursor, secondCursor, thirdCursor ->
                if (!hasFilter) {
                    return@setOnSubmitListener
                }
                // All three values are stored before searching so the new search already uses
                // them; a null argument clears that slot.
                viewModel.firstCursor = firstCursor
                viewModel.secondCursor = secondCursor
                viewModel.thirdCursor = thirdCursor
                controller.showLoadMore()
                viewModel.search(keyword)
                refreshFilterState()
                // Rebuild one removable chip per active filter
                mBinding.filterGroup.removeAllViews()
                // The chip label is the second element of the stored pair, and clearing slot 1
                // here matches firstCursor, as slots 2 and 3 match the second and third values
                // below.
                if (viewModel.firstCursor != null) {
                    val aplayBinding =
                        ItemFilterSearchDisplayBinding.inflate(
                            layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    aplayBinding.word.text = viewModel.firstCursor?.second
                    // The value is nulled before refreshFilterState and the search, so both see
                    // the filter already removed; updateFilterSelection keeps the layout's own
                    // selection in step with the chip.
                    aplayBinding.clear.setOnClickListener {
                        mBinding.filterGroup.removeView(aplayBinding.root)
                        this.updateFilterSelection(1, true)
                        viewModel.firstCursor = null
                        refreshFilterState()
                        viewModel.search(keyword)
                    }
                    mBinding.filterGroup.addView(aplayBinding.root)
                }
                // Same chip handling as above, for the second filter value and slot 2.
                if (viewModel.secondCursor != null) {
                    val aplayBinding =
                        ItemFilterSearchDisplayBinding.inflate(
                            layoutInflater,
                            mBinding.filterGroup,
                            false
                        )

                    aplayBinding.word.text = viewModel.secondCursor?.second
                    aplayBinding.clear.setOnClickListener {
                        mBinding.filterGroup.removeView(aplayBinding.root)
                        this.updateFilterSelection(2, true)
                        viewModel.secondCursor = null
                        refreshFilterState()
                        viewModel.search(keyword)
                    }
                    mBinding.filterGroup.addView(aplayBinding.root)
                }
                // Same chip handling as above, for the third filter value and slot 3.
                if (viewModel.thirdCursor != null) {
                    val aplayBinding =
                        ItemFilterSearchDisplayBinding.inflate(
                            layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    aplayBinding.word.text = viewModel.thirdCursor?.second
                    aplayBinding.clear.setOnClickListener {
                        mBinding.filterGroup.removeView(aplayBinding.root)
                        this.updateFilterSelection(3, true)
                        viewModel.thirdCursor = null
                        refreshFilterState()
                        viewModel.search(keyword)
                    }
                    mBinding.filterGroup.addView(aplayBinding.root)
                }
            }
        }
    }

    var presenter: BookDetailViewPagerInfo? = null

    lateinit var controller: SearchResultController

    /**
     * Null until onViewCreated builds it.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterBinding {
        return SearchFilterBinding.bind(inflater.inflate(R.layout.search_result_frag, container, false))
    }

    /**
     * The filter button counts as selected and the filter line shows when at least one value is
     * set; for example, with only thirdCursor set, isSelected becomes true and the line becomes
     * VISIBLE.
     */
    fun refreshFilterState() {
        if (viewModel.firstCursor == null && viewModel.secondCursor == null && viewModel.thirdCursor == null) {
            mBinding.searchFilter.isSelected = false
            mBinding.filterLine.visibility = View.GONE
        } else {
            mBinding.searchFilter.isSelected = true
            mBinding.filterLine.visibility = View.VISIBLE
        }
    }


    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.jsonOf("\$title", "search")
    }

    override fun getScreenUrl(): String {
        return "search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no "args_keyword" entry, keyword stays empty.
        arguments?.let {
            keyword = it.getString("args_keyword", "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so keyword events sent while paused do not
        // reach this fragment.
        EventBus.getDefault().unregister(this)
    }


    @EventHandler
    fun onReceiveKeyword(event: SearchActivity.SearchEvent) {
        // Empty keywords are ignored, leaving the current results and filters in place.
        if (event.keyword.isEmpty()) {
            return
        }
        // A different keyword drops all filters and chips before searching; resending the same
        // keyword keeps the filters and runs the search again.
        if (keyword != event.keyword) {
            mBinding.filterGroup.removeAllViews()
            viewModel.firstCursor = null
            viewModel.secondCursor = null
            viewModel.thirdCursor = null
            refreshFilterState()
        }

        keyword = event.keyword
        viewModel.search(event.keyword)
    }

    override fun onResume() {
        super.onResume()
        // Registers each time the fragment resumes; onPause unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is created anew for each view, and its adapter is set on the list below.
        controller = SearchResultController()
        // Opens the book detail screen and, when the analytics API is present, records a
        // "search_book_click" event with the book id, the current keyword and the item's index.
        controller.bookItemClickedListener = { bookId, index ->
            requireContext().run { BookDetailActivity.start(this, bookId, "search") }
            JSONObject().apply {
                put("book_id", bookId)
                put("keyword", keyword)
                put("index", index)
            }.also {
                AnalyticsTracker.sensorsDataApi?.track("search_book_click", it)
            }
        }
        // A tag click opens the book list for that tag and section.
        controller.mFlItemClick = { tag, section ->
            requireContext().run {
                TagBookListActivity.navigate(this, tag, section)
            }
        }
        // Sets the partial impression threshold of the visibility tracker to 75 percent; the
        // tracker is attached to the result list next.
        visibilityTracker.partialImpressionThresholdPercentage = 75

        mBinding.searchResultList.also {
            visibilityTracker.attach(mBinding.searchResultList)
            it.itemAnimator = null
            val linear = LinearLayoutManager(requireContext())
            it.layoutManager = linear
            it.adapter = controller.adapter
            it.addItemDecoration(
                SearchResultItemDecoration()
            )
            // The fallback LinearLayoutManager is only used if the list has no layout manager,
            // which cannot happen right after the assignment above.
            scrollListener = SearchLoadMoreListener(
                this,
                it.layoutManager ?: LinearLayoutManager(requireContext())
            )
            it.addOnScrollListener(scrollListener)
        }

        // Attached to the view lifecycle owner, with an empty-state image and text and an error
        // message whose click handler is built from this fragment.
        stateHelper = DefaultStateHelper(mBinding.searchResultStatus).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(getString(R.string.something_went_wrong), OnClickDispatcher(this@SearchResultFragment, 6))
        }

        mBinding.searchFilter.setOnClickListener(ResultClickHandler(this, 0))

        mBinding.searchResultStatus.emptyRecommendView?.setOnClickListener(ClickRouter(this, 5))

        mBinding.searchResultStatus.setOnClickListener(SwitchClickListener(this, 29))
        // The first search uses the keyword read in onCreate and starts before the stream
        // subscriptions below are added.
        viewModel.search(keyword)

        // Each result item is handled on the main thread by the per-item callback, and the
        // subscription is kept in disposables.
        val searchResults = viewModel.searchResults
        disposables.add(
            ObservableDoOnEach(
                i_2.d(searchResults, searchResults)
                    .observeOn(SchedulerProvider.mainThread()),
                SwitchConsumer(this, 10),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )

        // Hints follow the same pattern as results, with their own per-item handler.
        val searchHints = viewModel.searchHints
        disposables.add(
            ObservableDoOnEach(
                i_2.d(searchHints, searchHints)
                    .observeOn(SchedulerProvider.mainThread()),
                ResultDispatcher(this, 10),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )

        // Paging results follow the same pattern, with their own per-item handler.
        val pagingResults = viewModel.pagingResults
        disposables.add(
            ObservableDoOnEach(
                i_2.d(pagingResults, pagingResults)
                    .observeOn(SchedulerProvider.mainThread()),
                MultiActionConsumer(this, 10),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )

        // State changes go straight to the subscriber on the main thread; no error callback is
        // supplied, so errors reach RxJava's global handler.
        val stateSubject = viewModel.stateSubject
        disposables.add(
            JsonWriters.hide(stateSubject, stateSubject)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(CallbackDispatcher(this, 24), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    companion object
}
