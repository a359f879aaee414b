/*
 * Shows paged payment orders. The fragment wires PaymentOrderAdapter to the list and turns each
 * Resource that PaymentLogViewModel pushes through ordersSubject into state-page, refresh and
 * load-more updates. Pages are requested by offset. Pull-to-refresh and error retry ask for offset
 * 0, load-more asks from the count of rows already shown, and each successful page is appended.
 */
package app.framework.common.ui.payment.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.PaymentListBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import resource.ResourceStatus
import schedulers.SchedulerProvider
import util.StatusBarHelper

class PaymentLogFragment : BaseFragment<ViewBinding>(), ScreenAutoTracker {

  var stateHelper: DefaultStateHelper? = null

  val viewModel by lazy {
    ViewModelProvider(this, PaymentLogViewModel.Factory())
        .get(PaymentLogViewModel::class.java)
  }
  val adapter by lazy { PaymentOrderAdapter() }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    return PaymentListBinding.bind(inflater.inflate(R.layout.payment_frag, container, false))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The base class is generic over ViewBinding, so the binding from createBinding is cast back
    // to PaymentListBinding.
    val binding = binding!! as PaymentListBinding
    StatusBarHelper.applyStatusBar(requireActivity().window, true)

    binding.toolbar.setTitle(getString(R.string.account_center_recharge_log_group))

    binding.paymentList.run {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@PaymentLogFragment.adapter
    }
    binding.paymentRefresh.isRefreshing = false

    stateHelper = DefaultStateHelper(binding.paymentPageState).apply {
      attach(viewLifecycleOwner)
      setEmptyContent(R.drawable.img_list_empty_state,
          getString(R.string.there_is_nothing))
      setError(getString(R.string.something_went_wrong)) { viewModel.loadOrders(initialPage) }
    }

    binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

    adapter.apply {
      bindToRecyclerView(binding.paymentList)
      disableLoadMoreIfNotFullPage()
      setEnableLoadMore(true)
      // The next offset is the number of rows already loaded, so with 20 rows shown the next
      // request is loadOrders(20).
      setOnLoadMoreListener({ viewModel.loadOrders(data.size) }, binding.paymentList)
    }

    binding.paymentRefresh.run {
      setScollUpChild(binding.paymentList)
      setOnRefreshListener {
        // Rows are cleared first because each success appends; without this the fresh first page
        // would be added after the old rows.
        adapter.setNewData(null)
        viewModel.loadOrders(initialPage)
      }
    }

    viewModel.ordersSubject
      .hide()
      .observeOn(SchedulerProvider.mainThread())
      .doOnNext {
        when (it.status) {
          ResourceStatus.LoadingStatus -> {
            stateHelper?.reset()
            // The full-page loading state appears only for an empty list, so fetching a further
            // page keeps the existing rows visible.
            if (adapter.data.isEmpty()) {
              stateHelper?.showLoading()
            }
          }
          ResourceStatus.SuccessStatus -> {
            val data = it.data!!

            binding.paymentRefresh.isRefreshing = false
            stateHelper?.reset()
            adapter.addData(data)

            // An empty page means there are no more orders, so load-more ends; any other page lets
            // load-more fire again.
            if (data.isEmpty()) {
              adapter.loadMoreEnd()
            } else {
              adapter.loadMoreComplete()
            }
          }
          is ResourceStatus.Error -> {
            binding.paymentRefresh.isRefreshing = false
            // The error page only replaces an empty list; when rows are shown, loadMoreFail marks
            // the load-more footer as failed instead.
            if (adapter.data.isEmpty()) {
              stateHelper?.showError()
            }
            adapter.loadMoreFail()
          }
          else -> {
          }
        }
      }
      .subscribe()
      .also(disposables::add)
  }

  override fun getScreenUrl(): String {
    return "recharge_history"
  }

  override fun getTrackProperties() = ErrorPrinter.jsonOf("\$title", "recharge_history")

  companion object {
    const val initialPage: Int = 0
  }
}
