/*
 * Binds each BatchSubscribeDetail to one item_batch_record row, showing only its chapter title.
 * The list starts empty and the fragment fills it through setNewData and addData.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.model.BatchSubscribeDetail
import java.util.ArrayList

class BatchSubscribeLogAdapter : BaseQuickAdapter<BatchSubscribeDetail, BaseViewHolder>(
        R.layout.item_batch_record, ArrayList()
) {
    override fun convert(holder: BaseViewHolder, item: BatchSubscribeDetail) {
        holder.setText(R.id.item_batch_record_title, item.chapterTitle)
    }
}
