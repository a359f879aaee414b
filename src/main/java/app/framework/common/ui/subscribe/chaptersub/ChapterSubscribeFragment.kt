/*
 * Shows one book's paged unlock records. The book id from the arguments seeds the view model,
 * which starts loading at creation and publishes Loading, Empty, Error and Success resources that
 * this fragment renders on the main thread. Refresh and error retry reload page 0, while load-more
 * passes the count of listed rows as the page.
 */
package app.framework.common.ui.subscribe.chaptersub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener as ItemTouchListener
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity as BatchSubscribeChapterActivity

import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper

import com.idealfic.app.R

import app.ui.binding.SubscribeRecordBinding
import decoration.SpacingItemDecoration

import androidx.viewbinding.ViewBinding

import io.reactivex.internal.functions.Functions

import app.model.CostDetail

import resource.ResourceStatus

import schedulers.SchedulerProvider

import util.DensityUtil
import util.StatusBarHelper

class ChapterSubscribeFragment : BaseFragment<ViewBinding>() {

    private val bookId by lazy { arguments?.getInt("book_id") ?: 0 }
    /**
     * ViewModelProvider keeps one view model per fragment across configuration changes, so bookId
     * reaches the factory only the first time.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ChapterSubscribeViewModel.ViewModelFactory(bookId))[ChapterSubscribeViewModel::class.java]
    }
    private lateinit var stateHelper: DefaultStateHelper

    /** The loading/error states of the list; set in onViewCreated. */
    fun getStateHelper(): DefaultStateHelper = stateHelper

    val adapter by lazy { ChapterSubscribeAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SubscribeRecordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarHelper.setLightStatusBar(requireActivity().window, true)

        with(binding as SubscribeRecordBinding) {
            this.toolbar.setTitle(getString(R.string.my_unlocked_title))
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtil.dpToPx(14f).toInt(), DensityUtil.dpToPx(0f).toInt()))
            recyclerView.adapter = adapter
            refreshLayout.setScollUpChild(recyclerView)
            stateHelper = DefaultStateHelper(statusLayout).apply {
                attach(viewLifecycleOwner)
                setError(getString(R.string.something_went_wrong)) { viewModel.loadPage(page = ZERO) }
            }
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

            // Binding must come before disableLoadMoreIfNotFullPage, which works on the bound
            // RecyclerView.
            adapter.bindToRecyclerView(recyclerView)
            adapter.disableLoadMoreIfNotFullPage()

            refreshLayout.setOnRefreshListener { viewModel.loadPage(page = ZERO) }
            recyclerView.addOnItemTouchListener(ItemTouchListener())
            // The detail button is visible only on batch rows, and it opens the batch log for this
            // book and the clicked CostDetail.
            adapter.setOnItemChildClickListener { _, clicked, position ->
                if (clicked.id == R.id.item_chapter_record_detail) {
                    val record = adapter.getItem(position) as CostDetail
                    BatchSubscribeChapterActivity.start(requireContext(), bookId, record)
                }
            }
            // The row count is passed as the page, so with 20 rows listed this calls loadPage(20).
            // Since only page 0 can come back Empty, a later empty result arrives as Success and
            // ends load-more.
            adapter.setOnLoadMoreListener({ viewModel.loadPage(adapter.data.size) }, recyclerView)

            // resultSubject replays its latest resource, so a view created after the first load
            // still receives it. The subscription goes into the fragment's disposables.
            viewModel.resultSubject
                .hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ resource ->
                    when (resource.status) {
                        is ResourceStatus.Complete -> {}
                        is ResourceStatus.LoadingStatus -> stateHelper.showLoading()
                        is ResourceStatus.LoadStateEmpty -> {
                            refreshLayout.isRefreshing = false
                            // Empty is sent only for page 0, so clearing the rows drops nothing.
                            // No empty content is set on this helper, so the empty list is shown
                            // as plain content.
                            adapter.setNewData(null)
                            stateHelper.showContent()
                        }
                        is ResourceStatus.Error -> {
                            refreshLayout.isRefreshing = false
                            // With no rows, the error view with retry is shown. With rows already
                            // listed, those rows stay and the load-more footer is marked failed.
                            if (adapter.data.isEmpty()) {
                                stateHelper.showError()
                            } else {
                                adapter.loadMoreFail()
                            }
                        }
                        is ResourceStatus.SuccessStatus -> {
                            val records = resource.data.orEmpty()
                            // A pull-to-refresh replaces all rows, while the first load, a retry
                            // and load-more append; on the first load or a retry the list they
                            // append to is still empty. The spinner flag is read here, before it
                            // is reset below.
                            if (refreshLayout.isRefreshing) {
                                adapter.setNewData(records)
                            } else {
                                adapter.addData(records)
                            }
                            refreshLayout.isRefreshing = false

                            // An empty page ends load-more, for example offset 40 returning no
                            // records, and any rows re-arm it.
                            if (records.isEmpty()) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreComplete()
                            }
                            stateHelper.showContent()
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .let { disposables.add(it) }
        }
    }

    private companion object {
        const val ZERO = 0
    }
}
