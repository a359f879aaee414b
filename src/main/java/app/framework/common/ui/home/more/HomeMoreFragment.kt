/*
 * Shows the book list of one recommendation. onAttach reads the ID from the arguments, and the
 * lazily built MoreViewModel starts loading in its init. onViewCreated sets up the list, the empty
 * and error states and pull-to-refresh, then subscribes to the view model's stateSubject on the
 * main thread. handleViewState turns each emitted Resource into a screen state and builds one
 * Epoxy model per book; those models open book detail or tag screens and report clicks and
 * exposure. mID is set only when arguments exist, and the view model factory reads it, so
 * arguments must be present before mViewModel is first used.
 */
package app.framework.common.ui.home.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.HomeMoreBinding
import errors.ErrorMessages
import group.deny.app.analytics.AnalyticsTracker
import app.model.StoreRecommend
import org.json.JSONObject
import schedulers.SchedulerProvider
import app.resource.Resource
import resource.ResourceStatus

class HomeMoreFragment : BaseFragment<HomeMoreBinding>(), ScreenAutoTracker {

    /**
     * Recommendation ID taken from the "tj_id" argument. It builds the view model and is also sent
     * as recommendId in every item's sensor data.
     */
    private lateinit var mID: String

    /**
     * The factory captures mID when first accessed, so this must not be touched before onAttach.
     * The first creation runs MoreViewModel's init, which starts the first load.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, MoreViewModel.Factory(mID)).get(MoreViewModel::class.java)
    }

    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * Receives visibility changes from the book items and records book exposure for this screen.
     */
    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory()
        )[SensorReportViewModel::class.java]
    }
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMoreBinding {
        return HomeMoreBinding.bind(inflater.inflate(R.layout.home_more_list_frag, container, false))
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The dollar sign is escaped so Kotlin keeps the literal "$title" key instead of
            // reading it as a template. The value is "recommend_more".
            put("\$title", getScreenUrl())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing "tj_id" key yields an empty string rather than leaving mID unset.
            mID = it.getString("tj_id", "")
        }
    }

    override fun onDestroyView() {
        // Detached before the view goes away so the tracker stops observing the list that belongs
        // to the destroyed view.
        epoxyVisibilityTracker.detach(mBinding.homeMoreList)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A partial impression is counted once 75 percent of an item is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.homeMoreList)
        mBinding.homeMoreList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(MoreItemDecoration())
        }

        val stateHelper = DefaultStateHelper(mBinding.homeMoreState)
        stateHelper.attach(viewLifecycleOwner)
        stateHelper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // The retry action on the error state reloads through the view model, and the new result
        // comes back via stateSubject.
        stateHelper.setError(getString(R.string.something_went_wrong)) {
            mViewModel.loadData()
        }
        this.mStateHelper = stateHelper

        mBinding.homeMoreRefresh.setOnRefreshListener {
            mViewModel.loadData()
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // hide() exposes the subject only as an Observable. Because it is a BehaviorSubject, a new
        // subscription first receives the latest result, so a recreated view redraws without
        // refetching.
        val subscription = mViewModel.stateSubject.hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext { handleViewState(it) }
            .subscribe()
        disposables.add(subscription)
    }

    fun handleViewState(response: Resource<StoreRecommend>) {
        when (response.status) {
            ResourceStatus.LoadingStatus -> {
                // Clears any empty or error state shown before.
                mStateHelper.reset()
            }
            ResourceStatus.SuccessStatus -> {
                val data = response.data
                mBinding.toolbar.title = data?.name
                // Stops the pull-to-refresh spinner whether the list turns out empty or not.
                mBinding.homeMoreRefresh.isRefreshing = false
                // Null data, null books or an empty list all lead to the empty state, and no
                // models are built.
                data?.books.let {
                    if (it.isNullOrEmpty()) {
                        mStateHelper.showEmpty()
                    } else {
                        data?.run {
                            // withModels rebuilds the whole model list on every success, replacing
                            // the previous rows.
                            mBinding.homeMoreList.withModels {
                                books.forEachIndexed { index, book ->
                                    val bookItem = BookMoreListItemModel()
                                    // Keyed on bookId so Epoxy can match rows across rebuilds.
                                    bookItem.id("bookMoreListItem ${book.bookId}")
                                    bookItem.book(book)
                                    // The list has no groups, so both indexes are the book's
                                    // position. For example, the third book gets 2 for both.
                                    bookItem.sensorData(
                                        ItemSensorData(
                                            bookId = book.bookId.toString(),
                                            indexInGroup = index,
                                            indexInPage = index,
                                            recommendId = mID
                                        )
                                    )
                                    // Opens the book detail and reports the click. If sensorData
                                    // is null, both positions are reported as 0 and recommendId is
                                    // null.
                                    bookItem.listener { model, sensorData ->
                                        BookDetailActivity.start(requireContext(), model.bookId.toString())
                                        AnalyticsTracker.reportBookClick(
                                            sensorData?.indexInGroup ?: 0,
                                            sensorData?.indexInPage ?: 0,
                                            sensorData?.recommendId,
                                            getScreenUrl(),
                                            model.bookId.toString()
                                        )
                                    }
                                    bookItem.itemClickListener { tagname ->
                                        TagBookListActivity.navigate(requireContext(), tagname, null)
                                    }
                                    // Forwards each visibility change with this screen's name so
                                    // exposure is tracked per item.
                                    bookItem.visibleChangeListener { visible, _, sensorData ->
                                        saViewModel.updateBookExposure(visible, getScreenUrl(), sensorData)
                                    }
                                    add(bookItem)
                                }

                                // Footer added after the last book to mark the end of the list.
                                // Only one exists, so a fixed ID is enough.
                                val loadMoreEnded = LoadMoreEndedModel()
                                loadMoreEnded.id("loadMore End")
                                add(loadMoreEnded)
                            }
                        }
                        mStateHelper.showContent()
                    }
                }
            }
            is ResourceStatus.Error -> {
                // Stops refreshing, then sets the error text before showing the error state so the
                // new message is displayed.
                mBinding.homeMoreRefresh.isRefreshing = false
                val msg = ErrorMessages.getErrorMessage(
                    requireContext(),
                    response.status.code,
                    response.status.message
                )
                mStateHelper.setErrorDesc(msg)
                mStateHelper.showError()
            }
            else -> {}
        }
    }

    /**
     * Screen name used as the tracking title and passed with click and exposure reports.
     */
    override fun getScreenUrl(): String {
        return "recommend_more"
    }
}
