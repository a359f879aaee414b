/*
 * Shows FolderInfo items as rows, each with the folder name and its book count formatted through
 * the book_total string.
 */
package app.framework.common.ui.library.folder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

class FolderListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_collection) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so any item that is not a FolderInfo fails here with a
        // ClassCastException.
        val data: FolderInfo = item as FolderInfo
        holder.setText(R.id.collection_name, data.folderName)
            .setText(
                R.id.collection_book_num, String.format(
                    mContext.getString(R.string.book_total),
                    data.folderSize
                )
            )
    }
}
