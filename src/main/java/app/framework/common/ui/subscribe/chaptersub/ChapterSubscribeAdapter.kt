/*
 * Binds each CostDetail of one book's unlock history into a row: the chapter title, the cost time,
 * a price label and a detail button. The button is visible only for batch purchases, and its
 * clicks reach the fragment's child-click listener.
 */
package app.framework.common.ui.subscribe.chaptersub

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

import app.model.CostDetail

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChapterSubscribeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_chapter_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // The cast makes item usable as CostDetail below, and it throws for a null item or any
        // other type.
        item as CostDetail

        // Coins and premium build one label. Coin 5 with premium 0 gives "5 " plus the coins word,
        // and coin 0 with premium 3 gives "3 " plus the vouchers word. When both are positive,
        // payment_remark formatted with premium follows the coin part, and when neither is
        // positive the label is empty.
        val sb = StringBuilder()
        if (item.coin > 0) {
            sb.append(item.coin).append(" ").append(mContext.getString(R.string.account_center_header_coins))
        }
        if (item.premium > 0 && item.coin > 0) {
            sb.append(String.format(mContext.getString(R.string.payment_remark), item.premium))
        } else if (item.premium > 0) {
            sb.append(item.premium).append(" ").append(mContext.getString(R.string.account_center_header_vouchers))
        }
        val amount = sb.toString()

        // costTime is in seconds, and multiplying by the Long 1000L gives milliseconds without Int
        // overflow.
        helper.setText(R.id.item_chapter_record_title, item.chapterTitle)
            .setText(R.id.item_subscribe_unlocked_chapter_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                .format(Date(item.costTime * 1000L)))
            .setText(R.id.item_chapter_record_count, amount)
            .setGone(R.id.item_chapter_record_detail, item.batch).addOnClickListener(R.id.item_chapter_record_detail)
    }
}
