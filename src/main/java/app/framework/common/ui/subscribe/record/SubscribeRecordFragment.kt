/*
 * Lists the books the user paid to unlock, paged, and reports the screen to analytics through
 * ScreenAutoTracker. The fragment renders each Resource from the view model's state stream on the
 * main thread. It reloads page 0 on refresh or retry and asks the view model for the next page on
 * load-more. Tapping a row's detail button opens ChapterSubscribeActivity for that book.
 */
package app.framework.common.ui.subscribe.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity
import app.framework.common.widgets.DefaultStateHelper

import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.ui.binding.SubscribeRecordBinding
import decoration.SpacingItemDecoration

import androidx.viewbinding.ViewBinding

import io.reactivex.internal.functions.Functions

import app.model.CostBook

import org.json.JSONObject

import resource.ResourceStatus

import schedulers.SchedulerProvider

import util.DensityUtil

class SubscribeRecordFragment : BaseFragment<ViewBinding>(), ScreenAutoTracker {

    /**
     * The factory takes no arguments, and ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, SubscribeRecordViewModel.Factory())[SubscribeRecordViewModel::class.java]
    }
    lateinit var stateHelper: DefaultStateHelper

    val adapter by lazy { SubscribeRecordAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SubscribeRecordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as SubscribeRecordBinding) {
            this.toolbar.setTitle(getString(R.string.my_unlocked_title))
            // The cast requires SubscribeRecordActivity as the host, so it throws if the fragment
            // is detached or hosted elsewhere.
            this.toolbar.setNavigationOnClickListener { (activity as SubscribeRecordActivity).finish() }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtil.dpToPx(8f).toInt(), DensityUtil.dpToPx(16f).toInt()))
            recyclerView.adapter = adapter
            refreshLayout.setScollUpChild(recyclerView)
            stateHelper = DefaultStateHelper(statusLayout).apply {
                attach(viewLifecycleOwner)
                // Empty results show this image and text, unlike the chapter list, which sets no
                // empty content.
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setError(getString(R.string.something_went_wrong)) { viewModel.loadPage(page = ZERO) }
            }

            // The adapter is bound before disableLoadMoreIfNotFullPage, which works on the bound
            // RecyclerView.
            adapter.bindToRecyclerView(recyclerView)
            adapter.disableLoadMoreIfNotFullPage()

            recyclerView.addOnItemTouchListener(SubscribeRecordItemClickListener(this@SubscribeRecordFragment))
            // The "book_id" extra must match the key ChapterSubscribeActivity reads, or that
            // screen loads book 0.
            adapter.setOnItemChildClickListener { _, clicked, position ->
                if (clicked.id == R.id.item_subscribe_record_detail) {
                    val book = adapter.getItem(position) as CostBook
                    startActivity(
                        Intent(requireContext(), ChapterSubscribeActivity::class.java)
                            .putExtra("book_id", book.bookId)
                    )
                }
            }
            // Page tracking stays in the view model here, whereas the chapter list passes its row
            // count.
            adapter.setOnLoadMoreListener({ viewModel.loadNextPage() }, recyclerView)

            refreshLayout.setOnRefreshListener {
                viewModel.loadPage(page = ZERO)
            }

            // The state stream is read through hide() and observed on the main thread, and the
            // subscription goes into the fragment's disposables.
            viewModel.state
                .hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ resource ->
                    when (resource.status) {
                        is ResourceStatus.Complete -> {}
                        is ResourceStatus.LoadingStatus -> stateHelper.showLoading()
                        is ResourceStatus.LoadStateEmpty -> {
                            refreshLayout.isRefreshing = false
                            // Only a first page comes as Empty (a later empty page is a Success), so
                            // clearing the rows drops no rows of earlier pages.
                            adapter.setNewData(null)
                            stateHelper.showEmpty()
                        }
                        is ResourceStatus.Error -> {
                            refreshLayout.isRefreshing = false
                            // With no rows, the error view with retry is shown. Otherwise the rows
                            // stay and the load-more footer is marked failed.
                            if (adapter.data.isEmpty()) {
                                stateHelper.showError()
                            } else {
                                adapter.loadMoreFail()
                            }
                        }
                        is ResourceStatus.SuccessStatus -> {
                            val books = resource.data.orEmpty()
                            // Only a pull-to-refresh replaces rows, while the first load and
                            // load-more append. The spinner flag must be read before it is reset
                            // below.
                            if (refreshLayout.isRefreshing) {
                                adapter.setNewData(books)
                            } else {
                                adapter.addData(books)
                            }
                            refreshLayout.isRefreshing = false

                            // An empty page ends load-more, and a nonempty one re-arms it.
                            if (books.isEmpty()) {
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

    /**
     * The escaped dollar makes the key literally $title, and its value matches getScreenUrl.
     */
    override fun getTrackProperties(): JSONObject {
        return ErrorPrinter.jsonOf("\$title", "unlocked")
    }

    override fun getScreenUrl(): String {
        return "unlocked"
    }

    private companion object {

        /**
         * Page value passed by refresh and retry.
         */
        const val ZERO = 0
    }
}
