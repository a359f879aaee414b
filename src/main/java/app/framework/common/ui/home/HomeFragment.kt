/*
 * Shows the home feed as an Epoxy grid and reports which books, recommendations and banners users
 * actually see. onViewCreated must run first: it builds the state helper, the controller and the
 * list setup, then subscribes to view-model streams that push data to the UI thread. Impression
 * tracking is attached in onResume and detached in onPause, and the controller's exposure
 * callbacks forward visibility events to the sensor view model. onDestroyView clears those
 * callbacks, so the controller and state helper no longer refer to this fragment once its views
 * are gone.
 */
package app.framework.common.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.i_2
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.a0_2
import androidx.room.f_2

import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.ui.binding.HomePageBinding

import group.deny.app.util.MarketUtils

import app.common.JsonWriters

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach

import java.util.Objects
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import schedulers.SchedulerProvider

import com.jakewharton.rxbinding3.view.clicks

class HomeFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {

    /**
     * Yields 1 while less than 86,400,000 ms (24 hours) have passed since install, else 0. For
     * example, 23 hours after install gives 1 and 25 hours gives 0. It is computed once per
     * fragment instance, on first use.
     */
    private val newUser by lazy {
        val installTime = MarketUtils.installTime(requireContext())
        if (System.currentTimeMillis() < installTime + 24 * 60 * 60 * 1000) {
            1
        } else {
            0
        }
    }

    lateinit var stateHelper: DefaultStateHelper

    /**
     * The factory, and so newUser, is only used when no HomeViewModel exists yet for this
     * fragment; a retained instance keeps the flag it was first built with.
     */
    val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, HomeViewModel.Factory(newUser))
            .get(HomeViewModel::class.java)
    }

    lateinit var homeController: HomeController

    private val saViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory())
            .get(SensorReportViewModel::class.java)
    }

    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    lateinit var loadMoreListener: HomeLoadMoreListener

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))
    }

    override fun getTrackProperties(): JSONObject =
        ErrorPrinter.jsonOf("\$title", "home")

    /**
     * Assumes onViewCreated has set stateHelper and homeController; otherwise the lateinit access
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stateHelper.statusLayout = null
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
    }

    /**
     * Only acts while the fragment is attached and visible. It forces a fresh impression pass,
     * then unregisters modelBuildListener so later model builds do not trigger it again.
     */
    val runnable by lazy {
        Runnable {
            if (!isDetached && isVisible) {
                epoxyVisibilityTracker.clearVisibilityStates()
                epoxyVisibilityTracker.requestVisibilityCheck()
                homeController.removeModelBuildListener(modelBuildListener)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused, so items under another screen produce no exposure events.
        epoxyVisibilityTracker.detach(mBinding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mBinding.homePageList)
        // Waits for the next layout pass, then clears the old states. Items already on screen are
        // then reported again as new impressions after every resume.
        mBinding.root.doOnPreDraw {
            epoxyVisibilityTracker.clearVisibilityStates()
            epoxyVisibilityTracker.requestVisibilityCheck()
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        stateHelper = DefaultStateHelper(mBinding.homePageState).also {
            it.attach(viewLifecycleOwner)
            it.setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            it.setError(
                getString(R.string.something_went_wrong),
                SwitchClickListener(this, 11)
            )
        }

        mBinding.homePageRefresh.setScollUpChild(mBinding.homePageList)
        // An item counts as partially seen once 75% of its area is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        homeController = HomeController("home").apply {
            setOnEpoxyItemClickedListener(HomeClickListener(this@HomeFragment))
            // Each callback passes "home" as the page source along with the event data to the
            // sensor view model.
            setOnBookItemVisibleChangeListener { shouldSend, sensorData ->
                saViewModel.updateBookExposure(shouldSend, "home", sensorData)
            }

            setOnBookItemFullVisibleChangeListener { recommendId, shouldSend, position ->
                saViewModel.updateRecommendExposure(shouldSend, recommendId, "home", position)
            }

            setOnBannerVisibleChangeListener { bannerType: String, bannerId: String, bannerPosition: String, shouldSend: Boolean, eventId: String, groupId: String ->
                saViewModel.updateBannerExposure(bannerType, bannerId, bannerPosition, shouldSend, eventId, groupId)
            }
        }
        modelBuildListener = HomeVisibilityListener(this)
        homeController.addModelBuildListener(modelBuildListener)
        // Animations are turned off, so items appear in place with no animation when the models
        // change.
        mBinding.homePageList.run {
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            // The grid has 12 spans and each model picks its share through the controller's
            // lookup. For example, a span size of 4 fits three items per row and 6 fits two.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = homeController.spanSizeLookup
            }
            adapter = homeController.adapter
            addItemDecoration(HomeItemDecoration())
        }

        // Falls back to a new 6-span manager only if the list has no layout manager; the manager
        // set just above normally takes that place.
        loadMoreListener = HomeLoadMoreListener(this,
            mBinding.homePageList.layoutManager ?: GridLayoutManager(requireContext(), 6))

        mBinding.homePageList.addOnScrollListener(loadMoreListener)

        mBinding.homePageRefresh.setOnRefreshListener(
            HomeRefreshListener(this, DEFAULT_VALUE)
        )

        addDisposable {
            mBinding.homePageRewardsClose.clicks().subscribe {
                // Reading mainViewModel here creates the activity-scoped view model if it does not
                // exist yet.
                Objects.requireNonNull(mainViewModel)
                //抹掉获取金币的界面
                mBinding.homePageRewards.visibility = View.GONE
            }
        }

        // Each stream below is moved to the UI thread before its consumer runs, because the
        // consumers update views. Only onNext has a real handler. With subscribe() given no
        // arguments, stream errors are not handled here.
        val booksDisposable = ObservableDoOnEach(
            JsonWriters.asObservable(mViewModel.booksSubject, mViewModel.booksSubject)
                .observeOn(SchedulerProvider.ui()),
            SwitchConsumer(this, 19), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        val itemsDisposable = ObservableDoOnEach(
            i_2.d(mViewModel.itemsSubject, mViewModel.itemsSubject)
                .observeOn(SchedulerProvider.ui()),
            a0_2(this, 20), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        val channelDisposable = mainViewModel
            .observeUserBadge()
            .observeOn(SchedulerProvider.ui())
            .subscribe(UiEventConsumer(this, 24), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        // debounce passes a position only after 1000 ms without a newer one. For example,
        // emissions at 0, 300 and 600 ms deliver only the 600 ms value, at about 1600 ms.
        val positionDisposable = ObservableDoOnEach(
            mainViewModel.observePosition()
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.ui()),
            f_2(this, 20), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()

        // Passes the disposables to BaseFragment so it can release them together with the click
        // subscription.
        addDisposables(booksDisposable, channelDisposable, itemsDisposable, positionDisposable)
    }

    override fun getScreenUrl(): String = "home"

    /**
     * Set in onViewCreated and passed to the controller. The runnable unregisters it after its
     * first forced visibility check.
     */
    var modelBuildListener: HomeVisibilityListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
