/*
 * Routes taps on the library fragment's lists. Rows of the main select adapter open a book detail,
 * open a folder, toggle selection or start the reader. Rows of the folder book adapter toggle
 * selection or start the reader. A child tap on the recommend action icon shows a highlight tip
 * anchored to that row, and its dislike button is wired to RecommendDislikeListener. All state
 * read and changed here lives on the fragment: its adapters, binding, folderName and selection
 * sets. The visibility of the selection group decides whether a tap selects a row or opens it.
 */
package app.framework.common.ui.library

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import group.deny.app.analytics.AnalyticsTracker
import group.deny.highlight.Highlight
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import highlight.MarginOffset
import app.model.ExtendBookShelf
import org.json.JSONObject
import utils.dpToPx
import util.showToast
import util.ToastUtils

class LibraryItemClickListener(private val fragment: LibraryFragment) : OnItemClickListener() {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        if (view.id == R.id.iv_recommend_action) {
            // The header count is added to the callback position to get the row index passed to
            // getViewByPosition. For example, with one header, position 2 looks up row 3.
            val tempPosition: Int = fragment.selectAdapter
                .headerLayoutCount + position
            val itemView = fragment.selectAdapter.getViewByPosition(
                tempPosition,
                R.id.iv_recommend_action
            )
            LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.layout_lib_recommend_unlike, null).run {
                    val tipView = this
                    // When no view is found for that row, no tip is shown.
                    itemView?.let {
                        Highlight(fragment.requireActivity()).run {
                            setHighlightParameter {
                                HighlightParameter().apply {
                                    highlightView = it
                                    this.tipsView = tipView
                                    // The default constraints are cleared, so the tip sits below
                                    // the icon with its end aligned to the icon's end and a start
                                    // offset of minus 75 dp.
                                    constraints.clear()
                                    constraints.addAll(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight)
                                    marginOffset = MarginOffset(start = (-75).dpToPx())
                                }
                            }
                            // The calls run in order: prepare, attach, show. The mask container is
                            // made transparent between attach and show, so nothing tints the
                            // screen behind the tip.
                            prepare()
                            attach()
                            val color = ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
                            impl.maskContainer.setBackgroundColor(color)
                            show()
                            // The dislike listener receives the data position without the header
                            // offset, plus this Highlight instance.
                            tipView.findViewById<View>(R.id.unlike).setOnClickListener(
                                RecommendDislikeListener(
                                    fragment,
                                    position,
                                    this@run,
                                )
                            )
                        }

                    }
                }

        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows of the open folder's book list have their own handling.
        if (adapter === fragment.folderBooksAdapter) {
            onFolderItemClick(position)
            return
        }
        // The main adapter's data is cast to ExtendBookShelf at every access. A bookId of -1 or 0
        // marks a special row, not a real book.
        val bookShelf =
            (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf
        val bookId =
            (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.bookId
        // 推荐条目
        if (bookId == -1) {
            // For these rows, the detail page opens with tId as the book id, and the row's
            // sortIndex is sent as group_id in the tracked click event.
            val tagId = (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.tId
            val sortIndex = (fragment.selectAdapter.data[position] as ExtendBookShelf).sortIndex
            BookDetailActivity.start(fragment.requireContext(), bookId=tagId, sourcePage = "library")
            val groupId = sortIndex.toString()
            val properties = JSONObject()
            properties.put("book_id", tagId)
            properties.put("group_id", groupId)
            AnalyticsTracker.sensorsDataApi?.track("in_library_recommend_click", properties)
            return
        }
        // 文件夹条目
        if (bookId == 0) {
            fragment.folderName =
                (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.folderName
            // When the fragment reports the folder list's last item as partly visible, the list
            // scrolls back to position 0 before the new data is set.
            if (fragment.isLastItemPartiallyVisible(fragment.mBinding.folderList)) {
                fragment.mBinding.folderList.scrollToPosition(0)
            }
            // The folder's own book list becomes the folder adapter's data. The same folder name
            // is stored as currentFolderName and as changeTag on cardItemTouchHelperCallback2.
            fragment.folderBooksAdapter.setNewData((fragment.selectAdapter.data[position] as ExtendBookShelf).list)
            fragment.folderBooksAdapter.currentFolderName = fragment.folderName
            fragment.cardItemTouchHelperCallback2.changeTag =
                (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.folderName
            // The first argument to setFolderEditMode is the inverse of isSelectMode. The other
            // two arguments are false in both branches.
            if (!fragment.isSelectMode) {
                fragment.setFolderEditMode(true, false, false)
            } else {
                fragment.setFolderEditMode(false, false, false)
            }
            fragment.mBinding.bgFolderView.visibility = View.VISIBLE
        } else {
            // 批量删除模式
            if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
                // Selection toggles by book id. The new selected count is emitted, and the row is
                // rebound with payload 0 instead of a full rebind.
                fragment.selectAdapter.run {
                    val library =
                        (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf
                    val bookId = library.bookId
                    if (selectedIds.contains(bookId)) {
                        selectedIds.remove(bookId)
                    } else {
                        selectedIds.add(bookId)
                    }
                    selectionState.emit(selectedIds.size)
                    notifyItemChanged(position, 0)
                }
            } else {
                // Outside selection mode, books in section 3 or 6 only get a warning toast. Any
                // other book opens in the reader.
                if (bookShelf.sectionId == 3 || bookShelf.sectionId == 6) {
                    showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.library_warn_comic)
                    )
                } else {
                    ReaderActivity.start(fragment.requireContext(), bookId, source = "library")
                }
            }
        }
    }

    /**
     * Handles taps on the open folder's book rows. While the edit bar is visible a tap toggles the
     * book's selection; otherwise it opens the book in the reader.
     */
    private fun onFolderItemClick(position: Int) {
        if (fragment.mBinding.selectGroup.isVisible) {
            // Selection mode: toggle the book and keep the per-folder selected count in step
            val adapter = fragment.folderBooksAdapter
            // In this branch, the folder adapter's header count is subtracted from the position
            // before data is read.
            val item = adapter.data[position - adapter.headerLayoutCount]
            if (adapter.selectedIds.contains(item.bookShelf.bookId)) {
                adapter.selectedIds.remove(item.bookShelf.bookId)
                // expandedFolders maps a folder name to its selected-book count. An untracked
                // folder starts at 0 on a removal or at 1 on an add. For example, a stored count
                // of 2 and a deselect give 1. Nothing is counted while currentFolderName is empty.
                if (adapter.currentFolderName.isNotEmpty()) {
                    val selectedCount = adapter.expandedFolders[adapter.currentFolderName]
                    if (selectedCount == null) {
                        adapter.expandedFolders[adapter.currentFolderName] = 0
                    } else {
                        adapter.expandedFolders[adapter.currentFolderName] = selectedCount - 1
                    }
                }
            } else {
                adapter.selectedIds.add(item.bookShelf.bookId)
                if (adapter.currentFolderName.isNotEmpty()) {
                    val selectedCount = adapter.expandedFolders[adapter.currentFolderName]
                    if (selectedCount == null) {
                        adapter.expandedFolders[adapter.currentFolderName] = 1
                    } else {
                        adapter.expandedFolders[adapter.currentFolderName] = selectedCount + 1
                    }
                }
            }
            // The folder's count is published only when the name is non-empty and a count is
            // stored. The overall selected total is published on every toggle.
            if (adapter.currentFolderName.isNotEmpty()) {
                val selectedCount = adapter.expandedFolders[adapter.currentFolderName]
                if (selectedCount != null) {
                    adapter.folderSubject.publish(Pair(adapter.currentFolderName, selectedCount))
                }
            }
            adapter.selectionCountSubject.publish(adapter.selectedIds.size)
            adapter.notifyItemChanged(position, 0)
        } else {
            // Outside selection mode, position indexes data directly, and a row whose bookId is 0
            // is ignored.
            val item = fragment.folderBooksAdapter.data[position].bookShelf
            val id = fragment.folderBooksAdapter.data[position].bookShelf.bookId
            if (id == 0) return
            val sectionId = item.sectionId
            // Comic sections can't be opened in the reader
            if (sectionId == 3 || sectionId == 6) {
                ToastUtils.show(
                    fragment.requireContext(),
                    fragment.getString(R.string.library_warn_comic)
                )
                return
            }
            ReaderActivity.start(fragment.requireContext(), id, source = "library")
        }
    }
}
