/*
 * Shows the paged activity list. A view model publishes load results on resultSubject, and this
 * fragment appends each successful page to an ActivityAdapter. It also maps each status onto a
 * DefaultStateHelper (loading, empty, error) and the swipe-refresh spinner. Pull-to-refresh, the
 * error view's retry action and an OK result from the login screen all reset the state view, clear
 * the adapter and call searchActivity("") for a fresh first page. Scrolling to the end calls
 * loadMore for the next page. Item taps go to ActivityItemClickListener, which reads mAdapter and
 * can start the login screen for result.
 */
package app.framework.common.ui.activitycenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.ActCenterBinding
import org.json.JSONObject
import schedulers.SchedulerProvider
import resource.ResourceStatus
import androidx.viewbinding.ViewBinding as LayoutBinding

class ActivityCenterFragment : BaseFragment<LayoutBinding>(), ScreenAutoTracker {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by lazy {
        ViewModelProvider(this, ActivityCenterViewModel.ViewModelFactory())
            .get(ActivityCenterViewModel::class.java)
    }

    @JvmField var pageTitle = ""

    lateinit var mAdapter: ActivityAdapter
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Request code 100 equals ActivityItemClickListener.RequestLogin, so only an OK result from
     * that login screen reloads the list from its first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mStateHelper.reset()
            mAdapter.setNewData(mutableListOf())
            viewModel.searchActivity("")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        return ActCenterBinding.bind(inflater.inflate(R.layout.activity_center_frag, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createBinding returns the generic binding type, so it is cast back to ActCenterBinding
        // to reach the named views.
        val binding = binding!! as ActCenterBinding

        val viewLifecycleOwner = viewLifecycleOwner
        val helper = DefaultStateHelper(binding.actcenterStatus)
        helper.attach(viewLifecycleOwner)
        helper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.actcenter_empty_hint))
        mStateHelper = helper

        // bindToRecyclerView connects the adapter to the list before the load-more listener is
        // set. disableLoadMoreIfNotFullPage keeps load more from firing while the loaded rows do
        // not fill the screen.
        mAdapter = ActivityAdapter().also { adapter ->
            adapter.bindToRecyclerView(binding.actcenterList)
            adapter.disableLoadMoreIfNotFullPage()
        }

        binding
            .actcenterList
            .layoutManager = LinearLayoutManager(requireContext())

        binding
            .actcenterList
            .adapter = mAdapter

        binding
            .actcenterList
            .addItemDecoration(SpacingItemDecoration())


        binding
            .toolbar
            .setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }


        mStateHelper
            .setError(getString(R.string.error_hint_text_common)) {
                mStateHelper.reset()
                viewModel.searchActivity("")
            }

        binding
            .actcenterList
            .addOnItemTouchListener(ActivityItemClickListener(this))

        binding
            .actcenterRefresh
            .setOnRefreshListener {
                mStateHelper.reset()
                // The spinner is turned on at once; the result handler later sets it from the
                // status.
                binding.actcenterRefresh.isRefreshing = true
                mAdapter.setNewData(mutableListOf())
                viewModel.searchActivity("")
            }

        mAdapter.apply {
            setOnLoadMoreListener({
                viewModel.loadMore()
            }, binding.actcenterList)
        }

        // Handling runs on the main thread because it touches the adapter and views, and the
        // subscription is kept in disposables.
        val disposable = viewModel
            .resultSubject
            .hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext { result ->
                when (result.status) {
                    ResourceStatus.SuccessStatus -> {
                        // Each page is appended and never replaces earlier ones. The !! means a
                        // success result without data would throw here.
                        val activities = result.data!!.list
                        mAdapter.addData(activities)
                        val nextId = result.data!!.nextId
                        // Paging stops when there is no next page (next id 0) or a page is empty.
                        if (nextId == 0 || activities.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        // This is checked on all adapter data after appending, so an empty later
                        // page keeps already loaded items on screen.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.reset()
                        }
                    }
                    is ResourceStatus.Error -> {
                        // Marks only the pending load-more as failed, so scrolling can retry it.
                        mAdapter.loadMoreFail()
                        // Pages loaded so far are kept; an error with no items shows the error view.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showError()
                        }
                    }
                    // While items are already shown, loading is signalled only by the refresh
                    // spinner below, not by the full-screen state.
                    ResourceStatus.LoadingStatus -> {
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showLoading()
                        }
                    }
                    else -> {}
                }
                // The spinner is on exactly while the latest status is LoadingStatus, so success
                // and error both turn it off.
                binding.actcenterRefresh.isRefreshing = result.status == ResourceStatus.LoadingStatus
            }
            .subscribe()
        disposables.add(disposable)
    }


    /**
     * Both tracking hooks report the screen as event_center, the same source name the click
     * listener passes to navigation.
     */
    override fun getTrackProperties(): JSONObject {
        return singleEntryJson("\$title", "event_center")
    }

    override fun getScreenUrl(): String {
        return "event_center"
    }
}
