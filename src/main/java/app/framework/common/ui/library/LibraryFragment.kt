package app.framework.common.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.folder.FolderInfo
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.main.MainViewModel
import app.model.ActOperation
import app.model.ActOperationList
import app.model.BookDetailViewPagerInfo
import app.model.ExtendBookShelf
import app.ui.binding.ShelfFolderBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.idealfic.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The bookshelf tab: the shelf's books and folders in a grid, a select mode with select-all and
 * delete, and an open folder shown over the shelf, whose name can be edited.
 */
class LibraryFragment : BaseFragment<ShelfFolderBinding>() {

    val viewModel: LibraryViewModel by createViewModelLazy(
        LibraryViewModel::class,
        ViewModelStoreProducer(FragmentProducer(this)),
        LibraryViewModelFactoryProvider
    )

    /** The same view model, under the name the delete action uses. */
    val libraryViewModel: LibraryViewModel
        get() = viewModel

    /** Scoped to the activity, shared with MainActivity and MainFragment. */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
    }

    val selectAdapter by lazy(LibrarySelectAdapterFactory)
    val folderBooksAdapter by lazy(LibraryFolderBookAdapterFactory)
    val folderNames by lazy(LibraryFolderNamesFactory)
    val itemDecoration by lazy(LibraryItemDecorationFactory)
    val visibilityTracker by lazy(EpoxyVisibilityTrackerFactory)
    val recommendAdapter by lazy(LibraryRecommendAdapterFactory)

    @JvmField
    val deleteDialog: Lazy<LibraryDeleteDialog> = lazy(LibraryDeleteDialogFactory)

    /** Drags books on the shelf into folders or out of them. */
    val cardItemTouchHelperCallback by lazy { ItemDragCallback(selectAdapter, changeListener) }

    /** Drags books inside the open folder. */
    val cardItemTouchHelperCallback2 by lazy { ItemDragCallback(folderBooksAdapter, changeListener) }

    private val changeListener = object : LibraryChangeListener {
        override fun onItemMoved(fromPosition: Int, toPosition: Int, changeTag: String) {
            viewModel.isEditMode = false
            viewModel.loadShelfIfLoggedIn()
        }

        override fun onDragStateChanged() {
            viewModel.isEditMode = !viewModel.isEditMode
        }
    }

    @JvmField
    var isSelectMode = false

    @JvmField
    var pendingHeaderData: ActOperationList? = null

    @JvmField
    var isFolderNameEditing = false

    /** The open folder's name; empty while no folder is open. */
    @JvmField
    var folderName = ""

    @JvmField
    var isFolderOpen = false

    @JvmField
    var isFolderDragEnabled = false

    @JvmField
    var epoxyRecyclerView: EpoxyRecyclerView? = null

    @JvmField
    var headerBannerView: CardView? = null

    /** True until the long-click guide has been shown once. */
    @JvmField
    var isGuidePending = true

    @JvmField
    var isFirstResume = true

    /** The pager state handed to the detail screen of a recommended book (kept by the weak cache). */
    var pendingState: BookDetailViewPagerInfo? = null

    /** Reports exposures of the recommended books and of the header banner. */
    val sensorReportViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory()).get(SensorReportViewModel::class.java)
    }

    @JvmField
    var isInitialized = false

    val isEditMode: Boolean
        get() = viewModel.isEditMode

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShelfFolderBinding =
        ShelfFolderBinding.bind(inflater.inflate(R.layout.library_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.inflateMenu(R.menu.bookshelf_manager_menu)
        mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel)?.isVisible = false
        mBinding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.bookshelf_manager_histroy -> app.framework.common.ads.DispatchingClickListener(this, 18).onClick(mBinding.toolbar)
                R.id.bookshelf_manager_edit -> handleClick(this, mBinding.toolbar)
                R.id.bookshelf_manager_more -> LibraryClickListener(this, 1).onClick(mBinding.toolbar)
                R.id.bookshelf_manager_cancel -> resetSelectMenu()
            }
            true
        }

        mBinding.shelfList.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        mBinding.shelfList.addItemDecoration(itemDecoration)
        mBinding.shelfList.adapter = selectAdapter
        mBinding.folderList.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        mBinding.folderList.adapter = folderBooksAdapter

        // The listeners are touch listeners on the lists; one click listener serves both. The long-press listeners
        // come before the drag helpers, so that a long press is seen before it starts a drag (which is the shelf's
        // edit mode, where a folder's long press opens the sheet too).
        val clickListener = LibraryItemClickListener(this)
        mBinding.shelfList.addOnItemTouchListener(clickListener)
        mBinding.folderList.addOnItemTouchListener(clickListener)
        mBinding.shelfList.addOnItemTouchListener(LibraryItemLongClickListener(this))
        mBinding.folderList.addOnItemTouchListener(LibraryItemLongClickListener2(this))
        ItemTouchHelper(cardItemTouchHelperCallback).attachToRecyclerView(mBinding.shelfList)
        ItemTouchHelper(cardItemTouchHelperCallback2).attachToRecyclerView(mBinding.folderList)

        mBinding.shelfSelectAll.setOnClickListener { LibrarySelectionConsumer(this, 1).accept(Unit) }
        mBinding.shelfDelete.setOnClickListener { LibraryDialogConsumer(this, 1).accept(Unit) }
        mBinding.folderClose.setOnClickListener { resetFolderNameView(this) }
        mBinding.folderName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                LibraryDialogConsumer(this, 0).accept(Unit)
            } else {
                LibraryFolderConsumer(this, 0).accept(Unit)
            }
        }

        disposables.addAll(
            viewModel.shelfSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateShelfData(it) },
            viewModel.tagsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryDataConsumer(this, 1).accept(it) },
            viewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryBannerConsumer(this, 1).accept(it) },
            viewModel.refreshSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryStateConsumer(this, 2).accept(it) },
            viewModel.changeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryDataConsumer(this, 0).accept(it) },
            viewModel.positionsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryFolderConsumer(this, 1).accept(it) },
            // A delete, a move or a folder's new name is done: the shelf is pushed to the cloud.
            viewModel.vipSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryStateConsumer(this, 3).accept(it) },
            selectAdapter.selectionState.subject.hide()
                .subscribe { LibraryDialogConsumer(this, 2).accept(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadShelfIfLoggedIn()
    }

    /** Puts [books] on the shelf, and in the open folder its own; the header banner, when shown, stays above them. */
    fun updateShelfData(books: List<ExtendBookShelf>) {
        if (isBindingReleased()) return
        selectAdapter.setNewData(books.toMutableList())
        mBinding.selectAll.isChecked = false
        // An open folder lists its books as they are now (a book moved out leaves it).
        if (mBinding.bgFolderView.visibility == View.VISIBLE) folderBooksAdapter.setNewData(books.firstOrNull { it.bookShelf.bookId == 0 && it.bookShelf.folderName == folderName }?.list ?: mutableListOf())
    }

    /**
     * Shows or hides the folder's editing controls: [open] when the folder is just opened,
     * [editing] while its name is being typed, [focus] to put the cursor in the name field.
     */
    fun setFolderEditMode(open: Boolean, editing: Boolean, focus: Boolean) {
        if (isBindingReleased()) return
        mBinding.folderName.isFocusable = editing
        mBinding.folderName.isFocusableInTouchMode = editing
        mBinding.folderName.setText(if (editing) folderName else "")
        mBinding.folderName.hint = folderName
        mBinding.folderTitle.text = folderName
        mBinding.folderTitle.visibility = if (editing) View.GONE else View.VISIBLE
        if (focus) {
            mBinding.folderName.requestFocus()
        } else {
            mBinding.folderName.clearFocus()
        }
        if (open) {
            isFolderOpen = true
        }
    }

    fun setSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
        mBinding.selectGroup.visibility = if (selectMode) View.VISIBLE else View.GONE
        // The cells show their edit-mode shadows and check boxes while selecting.
        selectAdapter.editMode = selectMode
        folderBooksAdapter.showShadow = selectMode
        selectAdapter.notifyItemRangeChanged(0, selectAdapter.itemCount, LibrarySelectAdapter.CHANGE_EDIT_MODE)
        folderBooksAdapter.notifyItemRangeChanged(0, folderBooksAdapter.itemCount, LibrarySelectAdapter.CHANGE_EDIT_MODE)
    }

    /** Leaves select mode and puts the toolbar menu back. */
    fun resetSelectMenu() {
        if (isBindingReleased() || !isSelectMode) return
        val menu = mBinding.toolbar.menu
        menu.findItem(R.id.bookshelf_manager_histroy)?.isVisible = true
        menu.findItem(R.id.bookshelf_manager_edit)?.isVisible = true
        menu.findItem(R.id.bookshelf_manager_more)?.isVisible = true
        menu.findItem(R.id.bookshelf_manager_cancel)?.isVisible = false
        setSelectMode(false)
        selectAdapter.clearSelection()
        folderBooksAdapter.resetSelection()
        isFirstResume = true
    }

    /** True when the last child of [list] is cut off by its bottom edge. */
    fun isLastItemPartiallyVisible(list: RecyclerView): Boolean {
        val manager = list.layoutManager as? LinearLayoutManager ?: return false
        val last = manager.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION) return false
        val view = manager.findViewByPosition(last) ?: return false
        return view.bottom > list.height - list.paddingBottom
    }

    /** Shows the drag guide on the first shelf item, once. */
    fun showLongClickGuide() {
        if (!isGuidePending || isBindingReleased() || selectAdapter.data.isEmpty()) return
        isGuidePending = false
        mBinding.shelfList.post(LibraryRunnable(this, 1))
    }

    fun dragGuideOnDismiss() {
        isGuidePending = false
    }

    fun showBookInfoDialog(book: ExtendBookShelf, inFolder: Boolean) {
        val dialog = LibraryBookInfoDialog()
        dialog.arguments = Bundle().apply { putBoolean("is_folder_book", inFolder) }
        dialog.item = book
        dialog.openDetailListener = {
            dialog.dismiss()
            BookDetailActivity.start(requireContext(), it.bookShelf.bookId.toString(), "library")
        }
        dialog.readNowListener = {
            dialog.dismiss()
            ReaderActivity.start(requireContext(), it.bookShelf.bookId, source = "library")
        }
        dialog.deleteListener = { shelfBook ->
            dialog.dismiss()
            deleteDialog.value.onDelete = { files -> viewModel.removeBooks(setOf(shelfBook.bookShelf.bookId), files) }
            deleteDialog.value.show(childFragmentManager, null)
        }
        dialog.moveIntoListener = {
            dialog.dismiss()
            showMoveFolderDialog(it)
        }
        dialog.openCatalogListener = {
            dialog.dismiss()
            BookIndexActivity.start(requireContext(), it.bookShelf.bookId.toString())
        }
        // Moving out files the book under no folder, back on the shelf itself.
        dialog.removeListener = {
            dialog.dismiss()
            viewModel.moveToCollection("", setOf(it.bookShelf.bookId), false)
        }
        dialog.show(childFragmentManager, "LibraryBookInfoDialog")
    }

    /** Offers the shelf's folders, and a new one, to move [book] into. */
    fun showMoveFolderDialog(book: ExtendBookShelf) {
        val folders = selectAdapter.data.filter { it.bookShelf.bookId == 0 }.map { FolderInfo(it.bookShelf.folderName, it.list.size) }
        val dialog = MoveFolderDialog()
        dialog.arguments = Bundle().apply {
            putParcelableArrayList("key_folder_infos", ArrayList(folders))
            putString("key_selected_folder_name", book.bookShelf.folderName)
        }
        dialog.onOpenBookFolder = { viewModel.moveToCollection(it, setOf(book.bookShelf.bookId), false) }
        dialog.onOpenNewBookFolder = { viewModel.moveToCollection(it, setOf(book.bookShelf.bookId), true) }
        dialog.show(childFragmentManager, "MoveFolderDialog")
    }

    /** The more menu's filter: the choice goes to pageSize and the shelf reloads with it. */
    fun showFilterDialog() {
        val dialog = app.framework.common.ui.library.dialog.LibraryFilterDialog()
        dialog.arguments = Bundle().apply { putInt("filter_type", viewModel.pageSize) }
        dialog.onFilterType = { type ->
            viewModel.pageSize = type
            viewModel.loadCategoryBooks()
        }
        dialog.show(childFragmentManager, "LibraryFilterDialog")
    }

    /** The more menu's sort: SortOptionClickListener stores the choice and reloads the shelf. */
    fun showSortDialog() {
        val dialog = app.framework.common.ui.library.dialog.LibrarySortDialog()
        dialog.arguments = Bundle().apply { putInt("SORT_type", viewModel.maxSelection) }
        dialog.onSortType = SortOptionClickListener(this)
        dialog.show(childFragmentManager, "LibrarySortDialog")
    }

    /** One banner slide of the header. */
    inner class BannerItem(val operation: ActOperation)

    companion object {
        const val DEFAULT_POSITION = 0
        const val ID = 0
        private const val SPAN_COUNT = 3

        /** Closes the open folder and empties its name field. */
        @JvmStatic
        fun resetFolderNameView(fragment: LibraryFragment) {
            if (fragment.isBindingReleased()) return
            fragment.mBinding.folderName.text?.clear()
            fragment.mBinding.folderName.clearFocus()
            fragment.mBinding.bgFolderView.visibility = View.GONE
            fragment.isFolderOpen = false
            fragment.isFolderNameEditing = false
        }

        /** The selected-book count shown on the delete button. */
        @JvmStatic
        fun updateSelectionState(fragment: LibraryFragment, count: Int?) {
            if (fragment.isBindingReleased()) return
            val selected = count ?: 0
            fragment.mBinding.shelfDelete.isEnabled = selected > 0
            fragment.mBinding.shelfDeleteText.text =
                if (selected > 0) "${fragment.getString(R.string.delete)} ($selected)"
                else fragment.getString(R.string.delete)
        }

        /** The toolbar's edit action: switches the shelf into select mode. */
        @JvmStatic
        fun handleClick(fragment: LibraryFragment, view: View) {
            if (fragment.selectAdapter.data.isEmpty()) return
            val menu = fragment.mBinding.toolbar.menu
            menu.findItem(R.id.bookshelf_manager_histroy)?.isVisible = false
            menu.findItem(R.id.bookshelf_manager_edit)?.isVisible = false
            menu.findItem(R.id.bookshelf_manager_more)?.isVisible = false
            menu.findItem(R.id.bookshelf_manager_cancel)?.isVisible = true
            fragment.setSelectMode(true)
        }
    }
}
