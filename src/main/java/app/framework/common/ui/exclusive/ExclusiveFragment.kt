/*
 * Shows one discover channel whose id, taken from the arguments, keys the view model and the
 * tracked page. HomeController builds the list, and its listeners forward book, recommend and
 * banner exposures to SensorReportViewModel. EpoxyVisibilityTracker is attached only between
 * onResume and onPause. After the first build, ExclusiveVisibilityListener leads to runnable,
 * which forces one visibility check and then unregisters that listener. Scrolling drives
 * ExclusiveLoadMoreListener, which ends in loadMoreBooks. Results, page events and the main view
 * model's position are all handled on the ui scheduler.
 */
package app.framework.common.ui.exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.a0_2
import androidx.room.f_2
import app.framework.common.BaseFragment
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.exchange.FragmentRefreshListener
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomePageBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject
import schedulers.SchedulerProvider

/**
 * One discover channel other than home and ranking: the channel's recommend groups, then its book
 * list, paged as the user scrolls. DiscoverPagerAdapter gives it the "channel_id" and
 * "channel_name" arguments.
 */
class ExclusiveFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {

    /**
     * Empty when the argument is missing. The same value is the view model key, the screen url,
     * the page name and the tracked title.
     */
    val channelId: String by lazy { arguments?.getString("channel_id") ?: "" }

    val viewModel: ExclusiveViewModel by lazy {
        ViewModelProvider(this, ExclusiveViewModel.Factory(channelId))
            .get(ExclusiveViewModel::class.java)
    }

    /**
     * Another name for the same view model instance.
     */
    val exclusiveViewModel: ExclusiveViewModel
        get() = viewModel

    private val saViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory())
            .get(SensorReportViewModel::class.java)
    }

    /**
     * Scoped to the activity, so it is shared with the other fragments of that activity.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    /**
     * These are set in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: DefaultStateHelper
    lateinit var exclusiveController: HomeController
    lateinit var loadMoreListener: ExclusiveLoadMoreListener

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Kept so that runnable removes exactly the listener that was added.
     */
    private var modelBuildListener: ExclusiveVisibilityListener? = null

    /** One visibility pass after the first build of the list; later builds report nothing. */
    val runnable by lazy {
        Runnable {
            // If the fragment is detached or hidden when this runs, nothing happens and the
            // listener stays registered.
            if (!isDetached && isVisible) {
                // Clearing first makes items already on screen count as newly visible, so they
                // report again.
                epoxyVisibilityTracker.clearVisibilityStates()
                epoxyVisibilityTracker.requestVisibilityCheck()
                exclusiveController.removeModelBuildListener(modelBuildListener)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding =
        HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))

    /**
     * The tracked title is the channel id under the "$title" key.
     */
    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", channelId)

    override fun getScreenUrl(): String = channelId

    override fun getPageName(): String = channelId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStateHelper = DefaultStateHelper(mBinding.homePageState).also {
            it.attach(viewLifecycleOwner)
            it.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.setError(getString(R.string.something_went_wrong), DispatchingClickListener(this, 6))
        }
        mBinding.homePageRewards.visibility = View.GONE
        mBinding.homePageRefresh.setScollUpChild(mBinding.homePageList)
        // An item counts as partly seen once 75% of it is visible.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        exclusiveController = HomeController(channelId).apply {
            setOnEpoxyItemClickedListener(ExclusiveItemClickListener(this@ExclusiveFragment))
            // Each exposure callback passes channelId as the page, alongside the controller's
            // data.
            setOnBookItemVisibleChangeListener { shouldSend, sensorData ->
                saViewModel.updateBookExposure(shouldSend, channelId, sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, shouldSend, position ->
                saViewModel.updateRecommendExposure(shouldSend, recommendId, channelId, position)
            }
            setOnBannerVisibleChangeListener { bannerType: String, bannerId: String, bannerPosition: String, shouldSend: Boolean, eventId: String, groupId: String ->
                saViewModel.updateBannerExposure(bannerType, bannerId, bannerPosition, shouldSend, eventId, groupId)
            }
        }
        modelBuildListener = ExclusiveVisibilityListener(this)
        exclusiveController.addModelBuildListener(modelBuildListener)
        mBinding.homePageList.run {
            itemAnimator = null
            // A 12-span grid: the controller's lookup gives each model its width, so a model of
            // span 4 takes a third of a row.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = exclusiveController.spanSizeLookup
            }
            adapter = exclusiveController.adapter
            addItemDecoration(ExclusiveItemDecoration())
        }
        loadMoreListener = ExclusiveLoadMoreListener(this,
            mBinding.homePageList.layoutManager ?: GridLayoutManager(requireContext(), 12))
        // The scroll listener receives the grid's layout manager, set just above.
        mBinding.homePageList.addOnScrollListener(loadMoreListener)
        mBinding.homePageRefresh.setOnRefreshListener(FragmentRefreshListener(this, 1))

        // Each handler object is built from this fragment and a number, and all of them run on the
        // ui scheduler.
        addDisposables(
            viewModel.results.observeOn(SchedulerProvider.ui()).subscribe(a0_2(this, 13)),
            viewModel.pageEvents.observeOn(SchedulerProvider.ui()).subscribe(f_2(this, 14)),
            mainViewModel.observePosition().observeOn(SchedulerProvider.ui()).subscribe(UiEventConsumer(this, 14))
        )
    }

    override fun onResume() {
        super.onResume()
        // Exposures are counted only while the fragment is resumed; onPause detaches the tracker
        // again.
        epoxyVisibilityTracker.attach(mBinding.homePageList)
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(mBinding.homePageList)
    }

    /** Asks for the page of the channel's book list that follows the books already shown. */
    fun loadMoreBooks() {
        // The listener is flagged and the load-more row shown before the view model is asked, with
        // the count of books the controller reports.
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        viewModel.loadMoreBooks(exclusiveController.getMoreBooksSize())
    }

    companion object
}
