/*
 * Shows the reading history list and a multi-select delete mode built on HistorySelectAdapter. In
 * onViewCreated, the adapter's selection count is observed on the main thread to enable the delete
 * frame. The view model's selection subject is observed the same way to leave select mode after a
 * deletion, and the books stream is observed there too. The toolbar menu enters select mode,
 * select-all and delete clicks act on the adapter's selection sets, and deleteDialog passes the
 * confirmation to DeleteConfirmListener.
 */
package app.framework.common.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HistoryBinding
import com.facebook.appevents.k_2
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import decoration.HistoryDecoration
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class HistoryFragment : BaseFragment<HistoryBinding>(), ScreenAutoTracker {

    companion object {
        const val COMPANION = 0
    }

    /**
     * Set in onViewCreated; as with any lateinit, reading it earlier throws.
     */
    lateinit var stateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        return HistoryBinding.bind(
            inflater.inflate(
                R.layout.history_frag,
                null,
                false
            )
        )
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so it and its selection sets
     * outlive a view recreation.
     */
    val mAdapter by lazy { HistorySelectAdapter() }

    /** The history list's adapter, as the Java handlers of this screen read it. */
    fun getAdapter(): HistorySelectAdapter = mAdapter

    val mViewModel: HistoryViewModel by viewModels { HistoryViewModel.HistoryViewModelFactory() }

    /**
     * One dialog instance per fragment, reused for each delete; its listener is set in
     * onViewCreated.
     */
    @JvmField val deleteDialog = HistoryDeleteDialog()

    /**
     * Entering or leaving select mode always clears the selection, which emits a count of 0 and so
     * disables the delete frame.
     */
    fun setSelectMode(selectMode: Boolean) {
        mBinding.selectGroup.visibility = if (selectMode) View.VISIBLE else View.GONE
        mAdapter.selectMode = selectMode
        mAdapter.clearSelection()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sends a small upward nested scroll of 24 px (dy -24) to the scrolling parent, then jumps
        // the list to its first row after 300 ms.
        mBinding.historyList.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
        mBinding.historyList.dispatchNestedScroll(0, -24, 0, 0, null)
        mBinding.historyList.stopNestedScroll()
        mBinding.historyList.postOnAnimationDelayed({ mBinding.historyList.scrollToPosition(0) }, 300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.inflateMenu(R.menu.history_manager_menu)
        // Both menu items start hidden; any menu click, whichever item, enters select mode.
        mBinding.toolbar.menu.getItem(0).isVisible = false
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.toolbar.setOnMenuItemClickListener {
            setSelectMode(true)
            true
        }
        mBinding.historyList.isNestedScrollingEnabled = false
        mBinding.historyList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.historyList.setHasFixedSize(true)
        mBinding.historyList.itemAnimator = null
        mBinding.historyList.adapter = mAdapter
        mBinding.historyList.addItemDecoration(
            HistoryDecoration(
                HistoryDecoration.Builder().apply {
                    left = 20
                    right = 20
                    top = 14
                    bottom = 14
                    horizontalSpace = 14
                    verticalSpace = 14
                }
            )
        )
        mBinding.historyList.addOnItemTouchListener(HistoryItemClickListener(this))
        val helper = DefaultStateHelper(mBinding.historyListState)
        helper.attach(viewLifecycleOwner)
        helper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // Retry reloads the history through observeBooks, which adds another subscription in the
        // view model.
        helper.setError(getString(R.string.something_went_wrong)) { mViewModel.observeBooks() }
        stateHelper = helper
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        deleteDialog.listener = DeleteConfirmListener(this)
        addDisposables(
            mAdapter.selectionState.subject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count -> mBinding.deleteFrame.isEnabled = count > 0 }
        )
        addDisposables(
            mViewModel.books
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(androidx.room.f_2(this, 19))
        )
        // Emitted after a deletion completes; leaving select mode here also clears the selection.
        addDisposables(
            mViewModel.selectionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { setSelectMode(false) }
                .subscribe()
        )

        addDisposables(
            mBinding.selectAllGroup.clicks()
                .subscribe {
                    // Select all rebuilds both sets from scratch: for 5 rows it adds those books'
                    // ids and positions 0 to 4, then emits the id count (duplicate book ids count
                    // once) and redraws every row.
                    mAdapter.selectedIds.clear()
                    mAdapter.selectedPositions.clear()
                    mAdapter.data.forEachIndexed { index, item ->
                        mAdapter.selectedIds.add(item.bookId)
                        mAdapter.selectedPositions.add(index)
                    }
                    mAdapter.selectionState.emit(mAdapter.selectedIds.size)
                    mAdapter.notifyDataSetChanged()
                }
        )
        addDisposables(
            mBinding.deleteFrame.clicks()
                .subscribe {
                    // An empty selection opens no dialog; the empty string becomes the dialog's
                    // hint text.
                    if (mAdapter.selectedIds.isNotEmpty()) {
                        deleteDialog.show(childFragmentManager, "")
                    }
                }
        )
        k_2.l()
    }

    override fun getScreenUrl(): String {
        return "history"
    }

    override fun getTrackProperties(): JSONObject? {
        // The key is the literal $title; the backslash only stops Kotlin string templating.
        return ErrorPrinter.jsonOf("\$title", "history")
    }

    fun getViewModel(): HistoryViewModel = mViewModel
}
