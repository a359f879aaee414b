/*
 * On a long press of a shelf entry, vibrates, opens the fragment's book info dialog and logs
 * lib_book_long_click with dir false to both analytics sinks. It does nothing while the select
 * group is visible, for entries whose bookId is -1, or, outside edit mode, for entries whose
 * folderName is one of the fragment's folder names.
 */
package app.framework.common.ui.library

import android.view.View
import androidx.core.os.bundleOf
import app.model.ExtendBookShelf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import group.deny.app.analytics.Analytics
import mc.VibratorUtils

class LibraryItemLongClickListener(
    val fragment: LibraryFragment
) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 0 is View.VISIBLE, so long presses are ignored while the select group shows.
        if (fragment.mBinding.selectGroup.getVisibility() == 0) {
            return
        }
        if ((fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.bookId == -1
        ) {
            return
        }
        // The position must exist in the adapter that raised the event before its entry is read.
        val data = adapter.data
        if (data.size <= position) {
            return
        }
        val extendBookShelf = data[position] as ExtendBookShelf
        if (!fragment.isEditMode && fragment.folderNames.contains(
                extendBookShelf.bookShelf.folderName
            )
        ) {
            return
        }
        VibratorUtils.vibrate(fragment.requireContext())
        fragment.showBookInfoDialog(extendBookShelf, false)
        Analytics.mFbLogger.logEvent("lib_book_long_click", bundleOf("dir" to "false"))
        Analytics.mAnalytics.libBookLongClick(false)
    }
}
