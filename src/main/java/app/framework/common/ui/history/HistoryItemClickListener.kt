/*
 * Handles taps on history rows. While the select group is visible, a tap toggles that row's book
 * in the adapter's selection. Otherwise it opens the book in the reader, or shows a warning for
 * comic sections.
 */
package app.framework.common.ui.history

import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import util.ToastUtils

class HistoryItemClickListener(
    private val fragment: HistoryFragment
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.run {
            // Select mode is judged by the select group's visibility, which setSelectMode keeps in
            // step with the adapter's flag.
            if (mBinding.selectGroup.visibility == View.VISIBLE) {
                mAdapter.run {
                    val item = getItem(position)
                    // Ids and positions are toggled together; e.g. tapping row 2 twice adds and
                    // then removes both, returning the emitted count to where it was.
                    if (selectedIds.contains(item.bookId)) {
                        selectedIds.remove(item.bookId)
                        selectedPositions.remove(position)
                    } else {
                        selectedIds.add(item.bookId)
                        selectedPositions.add(position)
                    }
                    selectionState.emit(selectedIds.size)
                    notifyItemChanged(position)
                }
            } else {
                mAdapter.data[position].run {
                    // Sections 3 and 6 are comics, which cannot be opened in the reader.
                    if (section != 3 && section != 6) {
                        ReaderActivity.start(
                            requireContext(),
                            bookId,
                            source = "history"
                        )
                    } else {
                        ToastUtils.show(requireContext(), getString(R.string.library_warn_comic))
                    }
                }
            }
        }
    }
}
