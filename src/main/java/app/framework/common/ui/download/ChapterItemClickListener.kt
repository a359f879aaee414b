/*
 * Handles taps on the chapter download list. A tap on a ChapterDownloadItem moves the adapter's
 * single highlighted row to that position, and the item is then bound into the fragment.
 */
package app.framework.common.ui.download

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.ChapterDownloadItem

/**
 * Item click listener for chapter download options list
 */
class ChapterItemClickListener(val fragment: ChapterDownloadFragment) :
    OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = adapter?.data?.get(position)
        if (item is ChapterDownloadItem) {
            if (fragment.adapter.selectedPosition != position) {
                val previousPosition = fragment.adapter.selectedPosition
                fragment.adapter.selectedPosition = position
                // Both the old and the new row are redrawn because convert sets each row's
                // highlight by comparing its position with selectedPosition.
                fragment.adapter.notifyItemChanged(previousPosition)
                fragment.adapter.notifyItemChanged(fragment.adapter.selectedPosition)
            }

            fragment.bindChapterInfo(item)
        }
    }
}
