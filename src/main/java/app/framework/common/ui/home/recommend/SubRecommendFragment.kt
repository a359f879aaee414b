/*
 * Shows one recommendation page. The view model fetches it by the id from the fragment arguments,
 * and each emitted Resource drives the status layout, the toolbar title, the refresh spinner and
 * the Epoxy HomeController that renders the groups. Item clicks come back from the controller as a
 * numeric code plus a payload, and they are routed to URL navigation, book detail or tag lists.
 * Visibility callbacks feed exposure updates to SensorReportViewModel. The view models and
 * controller are created lazily, on first use in onViewCreated.
 */
package app.framework.common.ui.home.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.epoxy_models.BookGridItem2
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.navigation.UrlNavigator
import resource.ResourceStatus
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.idealfic.app.R
import app.ui.binding.RecyclerScreenBinding as SubRecommendFragmentBinding
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers

class SubRecommendFragment : BaseFragment<SubRecommendFragmentBinding>() {

    companion object {
        const val RECOMMEND_ID = "recommend_id"
    }

    /**
     * This is read once, on first access. Bundle.getInt returns 0 for a missing key, so -1 only
     * appears when there are no arguments at all.
     */
    private val mRecommendId: Int by lazy {
        arguments?.getInt(RECOMMEND_ID) ?: -1
    }

    val mViewModel by lazy {
        // The factory hands the id to the view model, which starts loading in its constructor, so
        // the first access here sends the request. ViewModelProvider keeps the same instance
        // across configuration changes.
        ViewModelProvider(this, RecommendViewModel.Factory(mRecommendId))
            .get(RecommendViewModel::class.java)
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory()).get(
            SensorReportViewModel::class.java
        )
    }

    /**
     * This stays null until onViewCreated. The error branch shows a toast only when it is null.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    val channelController by lazy {
        HomeController("SubRecommend").apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(
                    code: Int,
                    data: Any?,
                    otherInfo: String?,
                    sensorData: ItemSensorData?
                ) {
                    // Codes 0 and 9 carry a URL string, 7 a banner, 1 a (book id, record) pair and
                    // 8 a pair of strings. Other codes are ignored. For 0 and 7, a navigation that
                    // returns false opens the login screen instead.
                    when (code) {
                        0 -> {
                            if (data is String) {
                                if (!UrlNavigator().navigate(requireContext(), data)) {
                                    startActivity(
                                        Intent(requireContext(), LoginActivity::class.java)
                                    )
                                }
                            }
                        }
                        7 -> {
                            // A payload that is not a banner ends onClick without doing anything.
                            val banner = data as? StoreRecommendBanner ?: return
                            if (!UrlNavigator().navigate(requireContext(), banner.appLink, "channel")) {
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }
                        1 -> {
                            (data as? Pair<*, *>)?.let { value ->
                                val bookId = value.first as String
                                val topBookList = mutableListOf<Book>()
                                // The second element picks the position id. A StoreRecommend gives
                                // its posId and also its books for the detail pager, a String is
                                // used as is, and anything else maps to "0".
                                val posId: String = when (val record = value.second) {
                                    is StoreRecommend -> {
                                        topBookList.addAll(record.books)
                                        record.posId.toString()
                                    }
                                    is String -> {
                                        record.toString()
                                    }
                                    else -> {
                                        "0"
                                    }
                                }
                                // This is cached under posId before the detail screen starts. It
                                // holds the clicked id and the group's books as cover, id and
                                // score. For a String or other record, the list is empty.
                                WeakDetailCache.put(posId, BookDetailViewPagerInfo(
                                    bookId, topBooks = topBookList.map {
                                        BookDetailTopBook(
                                            it.cover?.vert.orEmpty(),
                                            it.bookId,
                                            it.score
                                        )
                                    }
                                ))

                                // posId is parsed as an Int here, so a String record must be
                                // numeric.
                                BookDetailActivity.start(
                                    requireContext(),
                                    bookId,
                                    recommendId = posId.toInt()
                                )
                                // When sensor data is missing, index 0 is reported for both the
                                // group and the page.
                                AnalyticsTracker.trackBookClick(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0, posId, "channel", bookId
                                )
                            }
                        }
                        // Both elements are cast to String and passed in order to the tag list
                        // screen.
                        8 -> {
                            (data as? Pair<*, *>)?.let { value ->
                                TagBookListActivity.navigate(
                                    requireContext(),
                                    value.first as String,
                                    value.second as String
                                )
                            }
                        }
                        // Unlike codes 0 and 7, a failed navigation here does nothing.
                        9 -> {
                            if (data is String) {
                                UrlNavigator().navigate(requireContext(), data, "channel")
                            }
                        }
                    }
                }
            })

            // Book visibility changes are forwarded with the "channel" source, the same label the
            // clicks use.
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.updateBookExposure(visible, "channel", sensorData)
            }

            setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
                saViewModel.updateRecommendExposure(visible, recommendId, "channel", position)
            }

            // Banner exposure passes all six values through unchanged, with no source label.
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.updateBannerExposure(bannerType, bannerId, bannerPosition, visible, eventId, groupId)
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubRecommendFragmentBinding {
        // The shared recycler binding is bound to sub_recommend_fragment, so that layout supplies
        // the statusLayout, recyclerView, refreshLayout and toolbar used below.
        return SubRecommendFragmentBinding.bind(inflater.inflate(R.layout.sub_recommend_fragment, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(
                    R.string.there_is_nothing
                )
            )

            // Retry runs the fetch again. Its result arrives through the same subject subscription
            // set up below.
            setError(getString(R.string.something_went_wrong)) {
                mViewModel.fetchRecommend()
            }
        }

        // An item counts as partially visible only once at least 75% of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.recyclerView)
        mBinding.recyclerView.apply {
            // Twelve spans, the row the models' span sizes are written for, matching the column spacing in
            // SpacingItemDecoration.
            layoutManager = GridLayoutManager(
                requireContext(),
                12
            ).apply {
                // Span sizes come from the controller, so each model decides how many spans it
                // takes.
                spanSizeLookup = channelController.spanSizeLookup
            }
            adapter = channelController.adapter
            addItemDecoration(SpacingItemDecoration())
        }
        // Pull-to-refresh starts a new fetch. The status branches below turn the spinner off.
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.fetchRecommend() }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // hide() exposes only the Observable side of the subject. Because the subject replays its
        // last value, a recreated view renders the latest result at once. Each item first sets the
        // status layout and then updates the views on the main thread.
        addDisposables(
            mViewModel.resultSubject.hide().observeOn(
                AndroidSchedulers.mainThread()
            ).doOnNext {
                stateHelper?.status(it.status)
                when (it.status) {
                    ResourceStatus.SuccessStatus -> {
                        // A success Resource must carry data, as the !! assumes.
                        val res = it.data!!
                        mBinding.toolbar.title = res.title


                        mBinding.refreshLayout.isRefreshing = false
                        // The page's recommend groups are handed to the controller to rebuild the
                        // list.
                        channelController.setHomePage(res.recommends)
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    is ResourceStatus.Error -> {
                        // The status layout already shows the error, so a toast only appears when
                        // no state helper exists.
                        if (stateHelper == null) {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                        mBinding.refreshLayout.isRefreshing = false
                    }

                    // The empty-state content was set up earlier and is shown through status(), so
                    // only the spinner needs stopping here.
                    ResourceStatus.LoadStateEmpty -> {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }.subscribe())
    }

    /**
     * Returns the same lazily created view model as mViewModel.
     */
    fun getViewModel() = mViewModel
}
