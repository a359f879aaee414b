package app.framework.common.ui.library

import android.view.View
import androidx.core.view.isVisible
import app.framework.common.ui.reader.ReaderActivity
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R

/**
 * Handles taps on library rows. While the edit bar is visible a tap toggles the book's selection;
 * otherwise it opens the book in the reader.
 */
class LibraryItemClickListener(val fragment: LibraryFragment) :
    OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.binding.editModeBar.isVisible) {
            // Selection mode: toggle the book and keep the per-folder selected count in step
            val adapter = fragment.folderBooksAdapter
            // Adapter positions count header rows, so they are shifted into the data list. For
            // example, with one header, position 1 maps to data[0].
            val item = adapter.data[position - adapter.headerLayoutCount]
            if (adapter.selectedIds.contains(item.bookShelf.bookId)) {
                adapter.selectedIds.remove(item.bookShelf.bookId)
                if (adapter.currentFolderName.isNotEmpty()) {
                    // expandedFolders holds the selected count per folder. A missing entry becomes
                    // 0 when a book is removed and 1 when one is added.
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
            // The folder count is published only inside a named folder that already has an entry.
            if (adapter.currentFolderName.isNotEmpty()) {
                val selectedCount = adapter.expandedFolders[adapter.currentFolderName]
                if (selectedCount != null) {
                    adapter.folderSubject.publisher.onNext(Pair(adapter.currentFolderName, selectedCount))
                }
            }
            adapter.selectionCountSubject.post(adapter.selectedIds.size)
            // The payload asks for a partial rebind of just this row instead of a full redraw.
            adapter.notifyItemChanged(position, 0)
        } else {
            val item = fragment.selectAdapter.data[position].bookShelf
            val id = fragment.folderBooksAdapter.data[position].bookShelf.bookId
            // An id of 0 returns without opening anything.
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
            ReaderActivity.launcher.start(fragment.requireContext(), id, source = "library")
        }
    }
}
