/*
 * Shows one channel's recommendation feed as an Epoxy grid and turns taps on its items into
 * navigation and analytics calls. The channel id from the fragment arguments keys a
 * fragment-scoped ChannelViewModel. HomeController renders the models and calls back here with an
 * item type code, a model and sensor data, and the click handler picks the action by that code.
 * Visibility callbacks from the controller go to a separate sensor view model for exposure
 * reporting. onViewCreated wires the status layout, refresh, toolbar, grid and paging listener,
 * then subscribes to the view model's state and result streams on the main thread.
 */
package app.framework.common.ui.home.channel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.z_2
import app.framework.common.BaseFragment
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel as ItemSensorViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.play.core.assetpacks.u0_2
import com.idealfic.app.R
import app.ui.binding.RecyclerScreenBinding
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.navigation.UrlNavigator
import androidx.core.os.bundleOf
import resource.ResourceStatus
import app.resource.Resource

class ChannelRecommendFragment : BaseFragment<RecyclerScreenBinding>() {

    /**
     * Read once from the "channel_id" argument on first access; falls back to an empty string when
     * the argument or the arguments bundle is absent.
     */
    private val channelId: String by lazy {
        arguments?.getString("channel_id") ?: ""
    }
    /**
     * Created through a factory so the ViewModel receives channelId; it is scoped to this
     * fragment, so it survives configuration changes while the fragment stays alive.
     */
    val viewModel: ChannelViewModel by lazy {
        ViewModelProvider(
            this,
            ChannelViewModel.Factory(channelId)
        ).get(ChannelViewModel::class.java)
    }

    private val sensorViewModel: ItemSensorViewModel by lazy {
        ViewModelProvider(
            this,
            ItemSensorViewModel.ViewModelFactory()
        ).get(ItemSensorViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated before the state and result streams are subscribed; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stateHelper: DefaultStateHelper

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * JvmName makes the Kotlin getter appear to Java callers as getController instead of
     * getChannelController.
     */
    @get:JvmName("getController")
    val channelController by lazy {
        HomeController("ChannelRecommend").apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(
                    type: Int,
                    model: Any?,
                    controllerTag: String?,
                    sensorData: ItemSensorData?
                ) {
                    // The type code picks the action: 0 link, 1 book, 7 banner, 8 tag list, 9 tag
                    // link; any other code is ignored.
                    when (type) {
                        0 -> { // link item
                            if (model is String) {
                                // navigate reports whether it handled the link; when it returns
                                // false the user is sent to LoginActivity below instead.
                                val navigated = UrlNavigator().navigate(requireContext(), model, "channel")
                                u0_2.q(model, "channel")
                                if (!navigated) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                        1 -> { // book item
                            model?.let {
                                if (model is Pair<*, *>) {
                                    // The pair's second element decides the recommend id and the
                                    // pager data. A String is used as the id directly. A
                                    // StoreRecommend supplies both its books and posId. Anything
                                    // else leaves the id at "0" with no books. For example,
                                    // ("123", StoreRecommend with posId 5 and two books) yields id
                                    // "5" and two top books.
                                    val bookId = model.first as String
                                    var recommendId = "0"
                                    val books = ArrayList<Book>()
                                    when (model.second) {
                                        is String -> {
                                            (model.second as String?)?.let {
                                                recommendId = it
                                            }
                                        }
                                        is StoreRecommend -> {
                                            (model.second as StoreRecommend?)?.let { data ->
                                                books.addAll(data.books)
                                                recommendId = data.posId.toString()
                                            }
                                        }
                                    }
                                    // Books without a cover get an empty vert string, so every
                                    // book still produces one BookDetailTopBook.
                                    val topBooks = books.map {
                                        BookDetailTopBook(
                                            vert = it.cover?.vert ?: "",
                                            id = it.bookId,
                                            score = it.score
                                        )
                                    }
                                    val bookDetailViewPagerInfo =
                                        BookDetailViewPagerInfo(bookId = bookId, topBooks = topBooks)
                                    // The pager info is cached under the recommend id before the
                                    // activity starts, so the detail screen can look it up by the
                                    // same id it receives.
                                    WeakDetailCache.put(
                                        recommendId,
                                        bookDetailViewPagerInfo
                                    )
                                    // The same id string is converted to Int here, so the value
                                    // stored in the cache and the value passed to the activity
                                    // stay in step.
                                    BookDetailActivity.start(requireContext(), bookId,"channel", recommendId.toInt())
                                    AnalyticsTracker.trackBookClick(
                                        sensorData?.indexInGroup ?: 0,
                                        sensorData?.indexInPage
                                            ?: 0,
                                        recommendId,
                                        "channel",
                                       bookId
                                    )
                                }
                            }
                            // Runs for every book click with a tag, whether or not the model was a
                            // Pair.
                            controllerTag?.let {
                                u0_2.p(controllerTag, "channel")
                            }
                        }
                        // Non-banner models fail the safe cast and are ignored. For a banner,
                        // navigation is attempted first and analytics are logged either way,
                        // before any login fallback.
                        7 -> { // banner
                            (model as? StoreRecommendBanner)?.apply {
                                val navigated = UrlNavigator().navigate(requireContext(), appLink, "channel")
                                Analytics.mFbLogger.logEvent(
                                    "banner_click",
                                    bundleOf(
                                        Pair(
                                            "position",
                                            "channel"
                                        )
                                    )
                                )
                                Analytics.mAnalytics.onUrlOpened("channel")
                                AnalyticsTracker.trackBannerClick(
                                    id,
                                    popPosition,
                                    eventId,
                                    groupId = groupId
                                )
                                if (!navigated) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }

                        }
                        8 -> { // tag book list
                            model?.let {
                                // The pair holds the tag first and its display title second.
                                if (model is Pair<*, *>) {
                                    val tag = model.first as String
                                    val tagTitle = model.second as String
                                    TagBookListActivity.Navigator.navigate(
                                        requireContext(),
                                        tag,
                                        tagTitle
                                    )
                                }
                                // These analytics calls run for any non-null model, even when it
                                // is not a Pair and no navigation happens.
                                Analytics.mFbLogger.logEvent("channel_list_tag_click")
                                Analytics.mAnalytics.onLoginStart()
                            }
                        }
                        9 -> { // tag link
                            // The navigation result is ignored here, so unlike type 0 there is no
                            // login fallback.
                            if (model is String) {
                                UrlNavigator().navigate(requireContext(), model, "channel")
                            }
                            Analytics.mFbLogger.logEvent(
                                "tags_click",
                                bundleOf(Pair("position", "channel"))
                            )
                            Analytics.mAnalytics.onCouponUsed("channel")
                        }
                    }
                }
            })
            // Each listener forwards exposure changes to the sensor view model, tagging book
            // exposures with the "channel" source.
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                sensorViewModel.updateBookExposure(
                    visible,
                    "channel",
                    sensorData
                )
            }

            setOnBookItemFullVisibleChangeListener { recommendId, visible, bookIndex ->
                sensorViewModel.updateRecommendExposure(
                    visible,
                    recommendId,
                    "channel",
                    bookIndex
                )
            }

            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isExposed, eventId, groupId ->
                sensorViewModel.updateBannerExposure(
                    bannerType, bannerId, bannerPosition, isExposed, eventId, groupId
                )
            }
        }
    }

    /**
     * Exposed to Java as getLoadMoreListener. Because it is lazy, the layout manager is read on
     * first access, which is onViewCreated after the 12-span grid is set; the 6-span grid is used
     * only if none is set yet.
     */
    @get:JvmName("getLoadMoreListener")
    val loadmoreListener: LoadMoreRecyclerViewScrollListener by lazy {
        object : LoadMoreRecyclerViewScrollListener(mBinding.recyclerView.layoutManager
            ?: GridLayoutManager(requireContext(), 6)) {
            override fun fetchMoreData() {
                // The listener flags itself as loading and shows the load-more row before the
                // request starts; nothing in this method clears the flag.
                loadmoreListener.setIsLoadMore(true)
                channelController.showLoadMore()
                // The offset is the number of extra books already shown, and ten are requested.
                // For example, after 20 loaded books the next call asks for books 20 to 29.
                val disposable = viewModel.repository.fetchRankingPage(
                    channelController.getMoreBooksSize(),
                    viewModel.channelId,
                    limit = 10
                )
                    .map { if (it.list.isEmpty()) Resource<List<Book>>(ResourceStatus.Complete) else Resource.success(it.list) }
                    .onErrorReturn { Resource.error(it) }
                    .doOnSuccess(UiEventConsumer(viewModel, 26))
                    .subscribe()
                // Kept in the ViewModel's disposables, so the request lives as long as the
                // ViewModel, not just the view.
                viewModel.disposables.add(disposable)
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding {
        // Inflated without a parent and not attached; the fragment machinery adds the returned
        // root.
        return RecyclerScreenBinding.bind(
            inflater.inflate(R.layout.sub_recommend_fragment, null, false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the empty and error states on the status layout, bound to the view lifecycle;
        // the error retry goes through a click listener back to this fragment.
        DefaultStateHelper(mBinding.statusLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setError(
                getString(R.string.something_went_wrong),
                DispatchingClickListener(this@ChannelRecommendFragment, 14)
            )
            stateHelper = this
        }
        mBinding.refreshLayout.setOnRefreshListener(ChannelRefreshListener(this,0))
        mBinding.toolbar.setNavigationOnClickListener(MultiActionClickListener2(this,11))
        // An item counts as partially visible only once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        mBinding.recyclerView.let {
            epoxyVisibilityTracker.attach(it)
            // Turning off the item animator means changed items are redrawn without change
            // animations.
            it.itemAnimator = null
            // The grid has 12 spans, and the controller's lookup sets each model's width. A model
            // spanning 4 gets three per row, and one spanning 12 fills the row.
            it.layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = channelController.spanSizeLookup
            }

            it.adapter = channelController.adapter
            it.addItemDecoration(ChannelSpacingDecoration())
            // Added after the grid is set so the lazy listener captures that layout manager.
            it.addOnScrollListener(loadmoreListener)
        }

        // hide() exposes the subjects only as observables. observeOn moves handling onto the main
        // thread, where views may be touched.
        addDisposable(
            viewModel.stateSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(z_2(this,16))
                .subscribe()
        )

        addDisposable(
            viewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SwitchCallback(this,17))
                .subscribe()
        )
    }

    companion object

}
