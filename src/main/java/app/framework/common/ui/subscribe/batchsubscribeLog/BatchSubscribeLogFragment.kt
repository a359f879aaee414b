/*
 * Shows the paged list of chapters from one batch purchase, with pull-to-refresh and load-more.
 * The fragment builds the view model from its book and batch id arguments, and building it starts
 * loading the first page. Retry, refresh and load-more all call loadPage. Every result comes back
 * through resultSubject, and its status decides how the status layout, the refresh spinner, the
 * adapter contents and the load-more state change.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import app.ui.binding.SubscribeRecordBinding
import decoration.SpacingItemDecoration
import resource.ResourceStatus
import schedulers.SchedulerProvider
import util.DensityUtil
import util.StatusBarHelper

class BatchSubscribeLogFragment : BaseFragment<SubscribeRecordBinding>() {
    /**
     * Read once on first use. A missing bundle or key gives 0.
     */
    private val mBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    private val mId by lazy {
        arguments?.getInt("batch_id") ?: 0
    }

    /**
     * Scoped to this fragment and built through the factory, so the arguments must already be set
     * the first time it is used.
     */
    private val mViewModel: BatchSubscribeLogViewModel by lazy {
        ViewModelProvider(
                this,
                BatchSubscribeLogViewModel.Factory(mBookId, mId)
        )[BatchSubscribeLogViewModel::class.java]
    }

    private val mAdapter: BatchSubscribeLogAdapter by lazy {
        BatchSubscribeLogAdapter()
    }

    /**
     * Null until onViewCreated builds it around the status layout.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null
    /** The Java state consumer reads the list adapter under this name. */
    val adapter: BatchSubscribeLogAdapter get() = mAdapter

    fun getViewModel(): BatchSubscribeLogViewModel = mViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordBinding = SubscribeRecordBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.setStatusBarColor(requireActivity().window, true)
        mBinding.toolbar.title = getString(R.string.my_unlocked_title)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtil.dp2px(8f).toInt(), DensityUtil.dp2px(16f).toInt()))
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setScollUpChild(mBinding.recyclerView)

        stateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            attach(viewLifecycleOwner)
            // Retrying from the error state reloads from the start.
            setError(getString(R.string.something_went_wrong)) {
                mViewModel.loadPage(0)
            }
        }

        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        // A pull-refresh turns off load-more and the empty view while the first page is fetched
        // again. The success branch turns load-more back on.
        mBinding.refreshLayout.setOnRefreshListener {
            mAdapter.setEnableLoadMore(false)
            mAdapter.isUseEmpty(false)
            mViewModel.loadPage(0)
        }

        // The number of rows already shown is passed as the start of the next page. For example,
        // with 20 rows loaded the request asks from 20.
        mAdapter.setOnLoadMoreListener({ mViewModel.loadPage(mAdapter.data.size) }, mBinding.recyclerView)

        val disposable = mViewModel.resultSubject
                .hide()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    when (it.status) {
                        is ResourceStatus.Complete, is ResourceStatus.LoadStateEmpty -> {}
                        // During a pull-refresh the spinner already shows progress, so the full
                        // loading view is skipped.
                        ResourceStatus.LoadingStatus -> if (!mBinding.refreshLayout.isRefreshing) {
                            mBinding.statusLayout.showLoading()
                        }
                        ResourceStatus.SuccessStatus -> {
                            mBinding.statusLayout.showContent()
                            // Read before the spinner is cleared, because it decides below whether
                            // this page replaces the list.
                            val refreshing = mBinding.refreshLayout.isRefreshing
                            mBinding.refreshLayout.isRefreshing = false
                            val data = it.data ?: arrayListOf()

                            // The first page or a refresh replaces the list, and later pages are
                            // appended.
                            if (mAdapter.data.isEmpty() || refreshing) {
                                mAdapter.setNewData(data)
                            } else {
                                mAdapter.addData(data)
                            }
                            mAdapter.setEnableLoadMore(true)
                            // An empty page ends load-more. For example, 20 rows followed by a
                            // page of 10 leaves 30 rows with load-more still on, and a later empty
                            // page stops it.
                            if (data.isEmpty()) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()

                            // When nothing at all has been loaded, the network error layout
                            // becomes the adapter's empty view.
                            if (mAdapter.data.isEmpty()) {
                                val errorView = LayoutInflater.from(requireContext())
                                        .inflate(
                                                R.layout.view_network_error,
                                                mBinding.recyclerView, false)
                                mAdapter.emptyView = errorView
                            }
                        }
                        is ResourceStatus.Error -> {
                            // When rows are already shown, a failed request keeps them visible and
                            // only marks the load-more footer as failed.
                            if (mAdapter.data.isEmpty()) mBinding.statusLayout.showError() else mBinding.statusLayout.showContent()
                            mBinding.refreshLayout.isRefreshing = false
                            mAdapter.loadMoreFail()
                        }
                    }
                }
        // Disposed together with the fragment's other subscriptions.
        disposables.add(disposable)
    }

    companion object {}
}
