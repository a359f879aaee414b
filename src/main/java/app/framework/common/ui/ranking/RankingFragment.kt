/*
 * Shows a ranking screen: a category list fed by the view model's tab stream, a book list fed by
 * its book stream, and a pop-up for picking a sub-ranking within the current category. mLeftPos
 * indexes the category in the tab adapter data and in mPopLists, and mRightPos indexes the
 * sub-ranking inside that category's list. loadRankings reads both to build each page request, and
 * the click and exposure reports read them for their ids. onViewCreated has to run first, because
 * it assigns the lateinit controller, state helpers and scroll listener that the other methods
 * use.
 */
package app.framework.common.ui.ranking

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.i_2
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.MultiCallback
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.recommend.RefreshDispatcher
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.ranking.adapter.RankingTabAdapter
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.RankBook
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import app.ui.binding.RankingFragmentBinding
import group.deny.app.analytics.AnalyticsTracker
import group.deny.highlight.Highlight
import app.common.JsonWriters
import group.deny.highlight.Constraints as Constraint
import highlight.HighlightParameter
import highlight.MarginOffset
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus
import schedulers.SchedulerProvider
import utils.dpToPx

/**
 * 排行榜页面
 */
class RankingFragment : BaseFragment<RankingFragmentBinding>(), ScreenAutoTracker {

    /**
     * Created anew each time the controller reports click id 29, anchored on the view passed with
     * that click.
     */
    lateinit var mPopWindow: Highlight
    lateinit var mController: RankingController
    lateinit var mTabStateHelper: DefaultStateHelper
    lateinit var mListStateHelper: DefaultStateHelper
    /**
     * Built in onViewCreated from the list's layout manager; loadRankings sets its load-more flag
     * on every call and resets its has-more flag only for page 1.
     */
    lateinit var loadMoreListener: RankingLoadMoreScrollListener

    /**
     * Reported as the analytics title and screen url: "ranking" only when the "from_more" argument
     * is true, and "main_ranking" otherwise, including when there are no arguments.
     */
    val pageTitle by lazy {
        if (arguments?.getBoolean("from_more") == true) {
            "ranking"
        } else {
            "main_ranking"
        }
    }

    /**
     * Passed to mViewModel.loadRanking in onViewCreated; an absent argument gives an empty string.
     */
    val mSection by lazy { arguments?.getString("section") ?: "" }

    /**
     * The "type" argument is read as a string and parsed, so a missing or non-numeric value gives
     * -1.
     */
    val mRankId: Int by lazy { arguments?.getString("type")?.toIntOrNull() ?: -1 }

    /**
     * A value of 1 shows the top panel; missing arguments give 0, which hides it.
     */
    val mSource: Int by lazy { arguments?.getInt("source") ?: 0 }

    val mViewModel: RankingViewModel by lazy {
        ViewModelProvider(this, RankingViewModel.Factory()).get(RankingViewModel::class.java)
    }

    /**
     * Scoped to the activity rather than this fragment, so the instance is shared with other
     * fragments of that activity; its position stream is observed at the end of onViewCreated.
     */
    val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.Factory()
        ).get(MainViewModel::class.java)
    }

    val saViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory()).get(
            SensorReportViewModel::class.java
        )
    }

    val mRankingTabAdapter: RankingTabAdapter by lazy { RankingTabAdapter() }

    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Both start at 0, which selects the first category and the first sub-ranking until the
     * selection changes.
     */
    @JvmField var mLeftPos = 0
    @JvmField var mRightPos = 0

    /**
     * Keyed by category position, and each value holds that category's selectable sub-rankings;
     * reads with mLeftPos and mRightPos mostly go through ?. so that an absent entry gives null.
     */
    val mPopLists: SparseArray<List<RankingSelect>> by lazy { SparseArray() }

    /**
     * Acts only while the fragment is attached and visible: it resets the tracker's states, asks
     * for a fresh check and then unregisters mModelBuildListener from the controller.
     */
    val runnable: Runnable by lazy {
        Runnable {
            if (!isDetached && isVisible) {
                epoxyVisibilityTracker.clearVisibilityStates()
                epoxyVisibilityTracker.requestVisibilityCheck()
                mController.removeModelBuildListener(mModelBuildListener)
            }
        }
    }
    lateinit var mModelBuildListener: RankingBuildCompleteListener

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RankingFragmentBinding {
        return RankingFragmentBinding.bind(
            inflater.inflate(R.layout.ranking_new_frag, container, false)
        )
    }

    /**
     * f is the page number, and 1 means a fresh load. With f = 1 the old requests and books are
     * cleared and Loading is pushed to booksSubject. With f = 2 the footer is shown and the
     * existing books are kept. If the tab data is empty no request is made, but the load-more flag
     * has already been set.
     */
    fun loadRankings(f: Int) {
        loadMoreListener.setIsLoadMore(true)
        if (f == 1) {
            loadMoreListener.setHasMoreData(true)
        } else {
            mController.showLoadMore()
        }
        if (mRankingTabAdapter.data.isNotEmpty()) {
            val viewModel = mViewModel
            // The rank type falls back to 1 and the rank id to 0 when a lookup gives null.
            val rankTypeId = mRankingTabAdapter.data[mLeftPos]?.rankTypeId ?: 1
            val rankId = mPopLists[mLeftPos]?.get(mRightPos)?.rankId ?: 0
            viewModel.page = f
            if (f == 1) viewModel.loadRequests.clear()
            if (f == 1) {
                viewModel.books.clear()
                viewModel.booksSubject.onNext(Resource(ResourceStatus.LoadingStatus))
            }
            // Asks for 15 items of page f and moves the result to the main thread before mapping
            // it.
            val request = viewModel.repository
                .fetchCommentsPage(rankTypeId, rankId.toString(), viewModel.sectionId, 15, f)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(TaggedCallback(viewModel, 14))
            // A failed request is turned into a value from MultiCallback, so the error does not
            // reach the subscriber.
            val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(
                request,
                MultiCallback(viewModel, 12),
                null
            )
            val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                withFallback,
                RankingDataConsumer(viewModel, 15)
            ).subscribe()
            // The same disposable is kept in three places: the view model's disposables, the
            // current page request, and loadRequests, which the next page-1 call clears.
            viewModel.disposables.add(disposable)
            viewModel.pageRequest = disposable
            viewModel.loadRequests.add(disposable)
        }
    }

    /**
     * Gives colorAccent for a selected entry and color_333333 for all others.
     */
    fun getTabTextColor(f: Boolean): Int {
        return if (f) ContextCompat.getColor(
            requireContext(),
            R.color.colorAccent
        ) else ContextCompat.getColor(
            requireContext(),
            R.color.color_333333
        )
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The escaped dollar sign makes the key the literal text "$title".
            put("\$title", pageTitle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with attach in onResume, so exposures are not tracked while the fragment is
        // paused.
        mBinding.rankingFragmentList.let { epoxyVisibilityTracker.detach(it) }
    }

    override fun onResume() {
        super.onResume()

        mBinding.rankingFragmentList.let { epoxyVisibilityTracker.attach(it) }

        // Runs once before the next draw, so the check sees laid-out items; clearing the states
        // first lets items that are already on screen be counted again after a resume.
        OneShotPreDrawListener.add(mBinding.root, Runnable {
            epoxyVisibilityTracker.clearVisibilityStates()
            epoxyVisibilityTracker.requestVisibilityCheck()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.topPanel.visibility = if (mSource == 1) View.VISIBLE else View.GONE

        mBinding.toolbar.title = getString(R.string.ranking_title)

        mController = RankingController().apply {
            // id selects the action: 1 opens book details and reports the click, 26 opens the tag
            // list, 29 opens the sub-ranking selector on the given view, and 30 reloads page 1.
            epoxyOnItemClickListener = { id, data, extra, pos ->
                when (id) {
                    1 -> {
                        // sensors track
                        with(data as RankBook) {
                            BookDetailActivity.start(
                                requireContext(),
                                bookId.toString(),
                                sourcePage = "ranking",
                            )

                            // A null position becomes 0 and is reported as both the index in the
                            // group and the index in the page.
                            val index = pos ?: 0

                            AnalyticsTracker.trackBookClick(
                                index,
                                index,
                                null,
                                "ranking",
                                mRankingTabAdapter.data[mLeftPos].rankTypeId.toString(),
                                bookId.toString(),
                                mPopLists[mLeftPos]?.get(mRightPos)?.rankId.toString(),
                                mPopLists[mLeftPos]?.get(mRightPos)?.dataType.toString()
                            )
                        }
                    }
                    26 -> {
                        TagBookListActivity.navigate(requireContext(), data as String, null)
                    }
                    29 -> {
                        if (data is View) {
                            mPopWindow = Highlight(this@RankingFragment).also {
                                it.setup()
                                it.prepare()
                                it.setHighlightParameter {
                                    HighlightParameter().apply {
                                        this.highlightView = data
                                        val items: List<RankingSelect> = mPopLists.get(mLeftPos)
                                        val popView =
                                            layoutInflater.inflate(
                                                R.layout.ranking_pop_select_right,
                                                null
                                            )
                                        popView.findViewById<LinearLayout>(R.id.ranking_pop_view)
                                            ?.let { viewView ->
                                                viewView.removeAllViews()
                                                // Adds one TextView per sub-ranking; the last row
                                                // gets 20dp of bottom padding instead of 10dp.
                                                items.forEachIndexed { index, item ->
                                                    val view = layoutInflater.inflate(
                                                        R.layout.ranking_pop_item_tab,
                                                        viewView,
                                                        false
                                                    ) as TextView
                                                    if (index == items.size - 1) {
                                                        view.setPadding(0, 10.dpToPx(), 0, 20.dpToPx())
                                                    } else {
                                                        view.setPadding(0, 10.dpToPx(), 0, 10.dpToPx())
                                                    }
                                                    view.text = item.rankTitle
                                                    // An entry is coloured as selected when its title
                                                    // equals the title at mRightPos in the tab adapter's
                                                    // rankingSelectList for mLeftPos, so the match is
                                                    // made by title and not by index.
                                                    view.setTextColor(
                                                        getTabTextColor(item.rankTitle == mRankingTabAdapter.data[mLeftPos].rankingSelectList[mRightPos].rankTitle)
                                                    )
                                                    view.setOnClickListener(
                                                        RankingPopClickListener(
                                                            viewView,
                                                            items,
                                                            this@RankingFragment
                                                        )
                                                    )
                                                    viewView.addView(view)
                                                }
                                            }
                                        this.tipsView = popView
                                        // Places the pop-up below the anchor, aligned to its end
                                        // edge and moved 13dp in from that edge.
                                        this.constraints.clear()
                                        this.constraints.addAll(Constraint.TopToBottomOfHighlight + Constraint.EndToEndOfHighlight)
                                        this.marginOffset = MarginOffset(end = 13.dpToPx())
                                    }
                                }
                                // Each time the pop-up is dismissed, the controller's
                                // setRightSelect is called.
                                it.impl.onDismissListener = {
                                    mController.setRightSelect()
                                }
                            }
                            mPopWindow.show()
                        }
                    }
                    30 -> {
                        loadRankings(1)
                    }
                }
            }

            // sensors track exposure init
            bookItemVisibleChangeListener = { id, isVisible, pos ->
                saViewModel.updateBookExposure(
                    isVisible,
                    "ranking",
                    ItemSensorData(
                        bookId = id,
                        indexInGroup = pos,
                        indexInPage = pos,
                        rankingType = mRankingTabAdapter.data[mLeftPos].rankTypeId.toString(),
                        rankId = mPopLists[mLeftPos]?.get(mRightPos)?.rankId.toString(),
                        rankingScope = mPopLists[mLeftPos]?.get(mRightPos)?.dataType.toString()
                    )
                )
            }
        }

        // Stored in a field so that runnable can later remove this same instance from the
        // controller.
        mModelBuildListener = RankingBuildCompleteListener(this)
        mController.addModelBuildListener(mModelBuildListener)

        // mListStateHelper wraps rankingTabState and mTabStateHelper wraps rankingFragmentState;
        // both show the same empty and error content but use different retry listeners.
        mListStateHelper = DefaultStateHelper(mBinding.rankingTabState)
            .apply {
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setError(getString(R.string.something_went_wrong), RankingClickListener(
                    this@RankingFragment, 0
                ))
                attach(this@RankingFragment.viewLifecycleOwner)
            }
        mTabStateHelper = DefaultStateHelper(mBinding.rankingFragmentState)
            .apply {
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setError(getString(R.string.something_went_wrong), SwitchClickListener(this@RankingFragment, 25))
                attach(this@RankingFragment.viewLifecycleOwner)
            }

        mBinding.rankingTabList.adapter = mRankingTabAdapter
        // An item counts as partially visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        mBinding.rankingFragmentList.apply {
            // With no item animator, changes to the list are applied without animation.
            itemAnimator = null
            adapter = mController.adapter
            layoutManager = LinearLayoutManager(requireContext())
            val manager = layoutManager ?: GridLayoutManager(requireContext(), 6)
            // The listener is added to this list's scroll events and is the one that loadRankings
            // updates.
            loadMoreListener = RankingLoadMoreScrollListener(this@RankingFragment, manager)
            addOnScrollListener(loadMoreListener)
        }

        mRankingTabAdapter.setOnItemClickListener(TaggedCallback(this, 13))
        mBinding.toolbar.setNavigationOnClickListener(RankingClickListener(this, 1))
        mBinding.rankingFragmentRefresh.setOnRefreshListener(RefreshDispatcher(this, 1))

        // Starts loading the tabs; the result comes back through tabsSubject, which is subscribed
        // just below.
        mViewModel.loadRanking(mSection)

        val tabsSubject = mViewModel.tabsSubject
        // Tab updates are handed to MultiActionConsumer on the UI scheduler and are disposed with
        // the fragment's disposables.
        disposables.add(
            JsonWriters.asObservable(tabsSubject, tabsSubject)
                .observeOn(SchedulerProvider.ui())
                .subscribe(MultiActionConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        val booksSubject = mViewModel.booksSubject
        // Book page results pushed by loadRankings are handed to CallbackDispatcher on the UI
        // scheduler.
        disposables.add(
            i_2.d(booksSubject, booksSubject)
                .observeOn(SchedulerProvider.ui())
                .subscribe(CallbackDispatcher(this@RankingFragment, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // The debounce passes a position only after 1000 ms with no newer one, so a quick run of
        // changes reaches the consumer as its last value only.
        val positions = mainViewModel.observePosition()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.ui())
        // The consumer runs as a side effect for each position, and subscribe() gives the
        // disposable that is held with the others.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                positions,
                ProfileEventConsumer2(this@RankingFragment, 3),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Uses the same value as the tracked title.
     */
    override fun getScreenUrl(): String =
        pageTitle

    companion object
}
