/*
 * Lists the downloaded books through DownloadSelectAdapter, fed by a DownloadManageViewModel keyed
 * by the book_id argument. onViewCreated wires the toolbar, the row taps and the state helper. It
 * then subscribes handler objects, each built from this fragment and a number, to the adapter's
 * selection stream and the view model's subjects, and finally asks for a refresh. Row taps either
 * toggle a selection or open the reader, depending on select mode. Deleting goes through
 * showDeleteDialog, which reads the adapter's selected ids only when the delete button is pressed.
 */
package app.framework.common.ui.download.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.a0_2
import androidx.room.f_2
import androidx.room.z_2
import app.framework.common.BaseFragment
import app.framework.common.MultiCallback
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.search.result.SearchEmptyRecommendAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.DownloadListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The downloaded books (argument book_id: a book to scroll to, 0 for none). The toolbar's edit
 * item enters select mode, where rows are checked and the checked books deleted; an empty list
 * shows recommended books.
 */
class ChapterDownloadManageFragment : BaseFragment<DownloadListBinding>() {

    companion object {
        /** Asks before deleting the selected books' downloads. */
        @JvmStatic
        fun showDeleteDialog(fragment: ChapterDownloadManageFragment) {
            val dialog = NormalDialog.create(
                fragment.getString(R.string.delete),
                fragment.getString(R.string.library_delete_dialog_hint),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.delete)
            )
            // toSet copies the ids when the button is pressed, so a later clearSelection does not
            // empty the set handed to deleteBooks.
            dialog.onPositive = { fragment.viewModel.deleteBooks(fragment.adapter.selectedIds.toSet()) }
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            NormalDialog.showDialog(dialog, fragment.childFragmentManager)
        }
    }

    /**
     * Null until onViewCreated sets it. JvmField exposes it to Java callers as a plain field.
     */
    @JvmField
    var stateHelper: DefaultStateHelper? = null

    /**
     * A fragment property rather than a view one, so the same adapter and its selection outlive a
     * recreated view.
     */
    val adapter by lazy { DownloadSelectAdapter() }

    val emptyAdapter by lazy { SearchEmptyRecommendAdapter() }

    val viewModel: DownloadManageViewModel by lazy {
        // book_id falls back to 0 when there are no arguments. The provider is scoped to this
        // fragment, so a recreated view gets the same model.
        ViewModelProvider(this, DownloadManageViewModel.DownloadManageViewModelFactory(arguments?.getInt("book_id") ?: 0))
            .get(DownloadManageViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadListBinding =
        DownloadListBinding.bind(inflater.inflate(R.layout.download_list_frag, container, false))

    /** Shows the check boxes and the select bar, always with nothing selected. */
    fun setSelectMode(selectMode: Boolean) {
        // clearSelection also publishes 0 and rebinds every row, so the check boxes appear or
        // vanish with this call.
        mBinding.selectGroup.visibility = if (selectMode) View.VISIBLE else View.GONE
        adapter.selectMode = selectMode
        adapter.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.inflateMenu(R.menu.download_manager_menu)
        mBinding.toolbar.setOnMenuItemClickListener(MultiCallback(this, 3))
        mBinding.toolbar.setNavigationOnClickListener(SwitchClickListener(this, 5))

        mBinding.downloadList.layoutManager = LinearLayoutManager(requireContext())
        // With no animator, the notifyItemChanged from a toggle rebinds the row without a change
        // animation.
        mBinding.downloadList.itemAnimator = null
        mBinding.downloadList.adapter = adapter
        mBinding.downloadList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The parameter named adapter hides the property, so the download adapter is
                // reached through the qualified this. Its data indexes match position.
                if (this@ChapterDownloadManageFragment.adapter.selectMode) {
                    this@ChapterDownloadManageFragment.adapter.toggleSelection(position)
                } else {
                    val download = this@ChapterDownloadManageFragment.adapter.data[position]
                    ReaderActivity.start(requireContext(), download.bookId, source = "download")
                }
            }
        })

        // Attached to the view's lifecycle owner, not the fragment's, so it follows the view's
        // lifetime.
        val helper = DefaultStateHelper(mBinding.downloadListState).attach(viewLifecycleOwner)
        helper.setError(getString(R.string.something_went_wrong), DispatchingClickListener(this, 9))
        stateHelper = helper

        val onSelectAll = SwitchedCallback(this, 8)
        val onDelete = UiEventConsumer(this, 11)
        val onSelectionCount = f_2(this, 11)
        val onDownloads = z_2(this, 8)
        val onRecommend = SwitchCallback(this, 7)
        val onScroll = a0_2(this, 9)
        val onDeleted = SwitchConsumer(this, 11)
        // Every stream is observed on the main thread because its handler touches views or
        // adapters.
        val main = AndroidSchedulers.mainThread()
        addDisposables(
            mBinding.selectAllGroup.clicks().subscribe { onSelectAll.accept(it) },
            mBinding.taskDelete.clicks().subscribe { onDelete.accept(it) },
            adapter.selectionSubject.observeOn(main).subscribe { onSelectionCount.accept(it) },
            viewModel.downloadListSubject.observeOn(main).subscribe { onDownloads.accept(it) },
            viewModel.statusSubject.observeOn(main).subscribe { onRecommend.accept(it) },
            viewModel.scrollPositionSubject.observeOn(main).subscribe { onScroll.accept(it) },
            viewModel.refreshSubject.observeOn(main).subscribe { onDeleted.accept(it) }
        )
        // Called after all subscriptions exist, so results emitted right away reach them even from
        // a subject that does not replay.
        viewModel.refresh()
    }
}
