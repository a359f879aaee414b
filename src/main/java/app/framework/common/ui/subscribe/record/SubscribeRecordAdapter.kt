/*
 * Binds each CostBook of the subscription history into a row with the cover, book name, cost time,
 * unlock range and price. The detail button shows only for chapter-level subscriptions, and its
 * clicks reach the fragment's child-click listener, which opens that book's chapter list.
 */
package app.framework.common.ui.subscribe.record

import android.widget.ImageView

import androidx.appcompat.widget.h_2

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

import app.prediction.ViewFinder

import app.model.CostBook

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SubscribeRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_subscribe_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as CostBook

        // A null bookCover or vert falls back to an empty string. place_holder_cover shows while
        // the image loads, and default_cover shows if the load fails.
        val coverView = helper.getView<ImageView>(R.id.item_subscribe_record_cover)
        com.bumptech.glide.Glide.with(mContext)
            .load((item.bookCover?.vert).orEmpty())
            .apply(RequestOptions().centerCrop())
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(coverView)

        val sb = StringBuilder()
        // Whole-book subscriptions hide the detail button and show subscribe_book_hint. Otherwise
        // the button is shown and subscribe_chapter_hint is formatted with costNum, so costNum 3
        // fills its placeholder with 3.
        if (item.entireSubscription) {
            helper.setGone(R.id.item_subscribe_record_detail, false)
            sb.append(mContext.getString(R.string.subscribe_book_hint))
        } else {
            helper.setGone(R.id.item_subscribe_record_detail, true)
            sb.append(String.format(mContext.getString(R.string.subscribe_chapter_hint), item.costNum))
        }
        val subRange = sb.toString()

        // The price follows the same rules as the chapter list: coin 10 with premium 2 gives "10 "
        // plus the coins word, then payment_remark formatted with 2.
        val sbAmount = StringBuilder()
        if (item.coin > 0) {
            sbAmount.append(item.coin).append(" ").append(mContext.getString(R.string.account_center_header_coins))
        }
        if (item.premium > 0 && item.coin > 0) {
            sbAmount.append(String.format(mContext.getString(R.string.payment_remark), item.premium))
        } else if (item.premium > 0) {
            sbAmount.append(item.premium).append(" ").append(mContext.getString(R.string.account_center_header_vouchers))
        }
        val amount = sbAmount.toString()

        // costTime seconds become milliseconds by multiplying with the Long 1000L.
        helper.setText(R.id.item_subscribe_record_title, item.bookName)
            .addOnClickListener(R.id.item_subscribe_record_detail)
            .setText(R.id.item_subscribe_record_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                .format(Date(item.costTime * 1000L)))
            .setText(R.id.item_subscribe_unlocked_chapter, subRange)
            .setText(R.id.item_subscribe_record_count, amount)
    }
}
