/*
 * Shows the paged premium list. PremiumViewModel pushes pages through pagesSubject. The
 * subscription made in onViewCreated updates the adapter and the state page, and it is cleared
 * together with the binding in onDestroyView. A reload runs from onResume, from pull-to-refresh
 * and from the error retry, while scrolling to the end calls loadMore.
 */
package app.framework.common.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.payment.premium.adapter.PremiumListAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.PremiumListBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import resource.ResourceStatus
import schedulers.SchedulerProvider

class PremiumListFragment : Fragment(), ScreenAutoTracker {

  @JvmField var binding: PremiumListBinding? = null
  @JvmField var stateHelper: DefaultStateHelper? = null

  @JvmField val adapter = PremiumListAdapter()

  val viewModel by viewModels<PremiumViewModel> { PremiumViewModel.Factory() }
  private val disposables = CompositeDisposable()

  override fun getScreenUrl(): String? {
    return "voucher_history"
  }

  override fun getTrackProperties() = ErrorPrinter.jsonOf("\$title", "voucher_history")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = PremiumListBinding.bind(
      LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false)
    )
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing here stops the page subscription before the binding is released, because that
    // subscription writes to the binding and the adapter.
    disposables.clear()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Reloading on every resume refetches the list whenever the user comes back to this screen,
    // not only on first display.
    viewModel.reload()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.pagesSubject.hide()
      .observeOn(SchedulerProvider.mainThread())
      .subscribe {
        stateHelper?.reset()
        binding?.refreshLayout?.isRefreshing = false
        // An empty or null page switches the state page to empty, whatever rows the adapter
        // already holds.
        if (it.data.isNullOrEmpty()) {
          stateHelper?.showEmpty()
          adapter.disableLoadMoreIfNotFullPage()
        } else {
          // A reload's first page starts the list afresh; later pages append.
          if (viewModel.reloading) adapter.setNewData(it.data.toMutableList()) else adapter.addData(it.data)
          adapter.loadMoreComplete()
          // Only Loading-status pages leave load-more open; a page with any other status ends
          // paging, so no further loadMore is triggered.
          if (it.status != ResourceStatus.LoadingStatus) {
            adapter.loadMoreEnd()
          }
        }
      }
      .also(disposables::add)

    binding!!.apply {
      toolbar.apply {
        title = getString(R.string.premium_list_title)
        setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        setNavigationOnClickListener { requireActivity().finish() }
      }
      adapter.setNewData(arrayListOf())
      refreshLayout.run {
        setScollUpChild(recyclerView)
        setOnRefreshListener {
          viewModel.reload()
        }
      }
      recyclerView.adapter = this@PremiumListFragment.adapter
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(SpaceItemDecoration())
      adapter.apply {
        bindToRecyclerView(binding!!.recyclerView)
        disableLoadMoreIfNotFullPage()
        // Load-more fires from this recycler view's scrolling and asks the view model for the next
        // page; disableLoadMoreIfNotFullPage stops it when the items don't fill the view.
        setOnLoadMoreListener({ viewModel.loadMore() }, recyclerView)
        setOnItemChildClickListener { _, _, _ ->

        }
      }
      stateHelper = DefaultStateHelper(statusLayout).apply {
        attach(viewLifecycleOwner)
        setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // Retry runs a full reload, the same as pull-to-refresh.
        setErrorWithRetry(getString(R.string.something_went_wrong)) { viewModel.reload() }
      }
    }
  }
}
