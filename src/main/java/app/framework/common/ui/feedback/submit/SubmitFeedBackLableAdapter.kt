/*
 * Lists the feedback type labels and marks one as chosen. The row whose binding position equals
 * selectedPosition gets accent text on a highlight background, and the others get grey text on
 * white. Changing selectedPosition does not redraw rows by itself; the rows must be rebound for it
 * to show.
 */
package app.framework.common.ui.feedback.submit

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

class SubmitFeedBackLableAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.submit_feedback_item_labels,
    ArrayList()) {

    /**
     * Starts at 0, so the first label appears selected before any tap; it is compared with
     * bindingAdapterPosition in convert.
     */
    @JvmField var selectedPosition:Int = 0


    override fun convert(helper: BaseViewHolder, item: String) {


        helper.setText(R.id.submit_feedback_label_name,item)
            .setTextColor(R.id.submit_feedback_label_name,
                when(selectedPosition==helper.bindingAdapterPosition){
                    true-> ContextCompat.getColor(mContext, R.color.colorAccent)
                    false -> ContextCompat.getColor(mContext, R.color.color_A3A1A6)
                })
            .setBackgroundRes(R.id.submit_feedback_label_name,
                when(selectedPosition==helper.bindingAdapterPosition){
                    true -> R.drawable.bg_feed_back_item_type
                    false -> R.color.white
                })

    }
}
