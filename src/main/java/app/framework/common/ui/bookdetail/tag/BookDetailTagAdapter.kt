/*
 * Binds each tag string in the adapter's data to the tag view of one item_book_detail_tag row,
 * with no click handling.
 */
package app.framework.common.ui.bookdetail.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

class BookDetailTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_book_detail_tag) {
    public override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tag, item)
    }
}
