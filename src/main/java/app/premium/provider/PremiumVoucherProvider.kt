/*
 * Binds one PremiumDetail row, for items of view type 2's sibling type 1, into the
 * item_premium_vouchers layout. It fills in the same title, time hints, coin amount and status
 * label as PremiumBookProvider. It then colours the texts and swaps the voucher icon from one
 * validity flag. Unlike the book row, it sets no description, action button or row background.
 */
package app.premium.provider

import android.graphics.Color
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.appevents.codeless.internal.TimeFormat

class PremiumVoucherProvider : BaseItemProvider<Any, BaseViewHolder>() {

    /**
     * This routing number for the multi-type adapter must differ from the book provider's 2.
     */
    override fun viewType(): Int = 1

    override fun layout(): Int {
        return com.idealfic.app.R.layout.item_premium_vouchers
    }

    override fun convert(helper: BaseViewHolder, data: Any, position: Int) {
        // An item that is not a PremiumDetail throws ClassCastException here.
        val item = data as PremiumDetail
        // Both times are multiplied by 1000L before formatting, e.g. createTime 30 gives 30000.
        val deadlineHint = String.format(
            mContext.getString(com.idealfic.app.R.string.premium_list_deadline_hint),
            TimeFormat.formatDate(mContext, item.endTime * 1000L)
        )
        val createTime = String.format(
            mContext.getString(com.idealfic.app.R.string.premium_list_giving_time_hint),
            TimeFormat.formatDate(mContext, item.createTime * 1000L)
        )

        // For example, coin 5 is shown as "+5".
        val coin = String.format("+%s", item.coin)
        helper.setText(com.idealfic.app.R.id.item_premium_title, item.type)
            .setText(com.idealfic.app.R.id.item_premium_period, deadlineHint)
            .setText(com.idealfic.app.R.id.item_premium_create_time, createTime)
            .setText(com.idealfic.app.R.id.item_premium_num, coin)

        // This is true only when something remains and status is 1. It is computed before the
        // label branch but uses the same condition, so the label and the colours match.
        val isValid = item.remain > 0 && item.status == 1

        // If remain > 0 and status is 1, the label is valid; if remain > 0 with any other status,
        // it is invalid; if remain is 0 or less, it is used regardless of status.
        if (item.remain > 0) {
            if (item.status == 1) {
                helper.setText(
                    com.idealfic.app.R.id.item_premium_type,
                    mContext.getString(com.idealfic.app.R.string.premium_valid)
                )
                    .setBackgroundRes(
                        com.idealfic.app.R.id.item_premium_type,
                        com.idealfic.app.R.drawable.img_premium_underway
                    )
            } else {
                helper.setText(
                    com.idealfic.app.R.id.item_premium_type,
                    mContext.getString(com.idealfic.app.R.string.premium_invalid)
                )
                    .setBackgroundRes(
                        com.idealfic.app.R.id.item_premium_type,
                        com.idealfic.app.R.drawable.img_premium_expired
                    )
            }

        } else {
            helper.setText(
                com.idealfic.app.R.id.item_premium_type,
                mContext.getString(com.idealfic.app.R.string.premium_used)
            )
                .setBackgroundRes(
                    com.idealfic.app.R.id.item_premium_type,
                    com.idealfic.app.R.drawable.img_premium_expired
                )
        }
        // Each outcome sets every colour and the icon, so a recycled row never keeps the other
        // state's look.
        helper
            .setTextColor(
                com.idealfic.app.R.id.item_premium_title,
                if (isValid) Color.parseColor("#22162E") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                com.idealfic.app.R.id.item_premium_num,
                if (isValid) Color.parseColor("#22162E") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                com.idealfic.app.R.id.item_premium_create_time,
                if (isValid) Color.parseColor("#A3A1A6") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                com.idealfic.app.R.id.item_premium_period,
                if (isValid) Color.parseColor("#A3A1A6") else Color.parseColor("#C9C9CC")
            )
            .setImageResource(
                com.idealfic.app.R.id.item_premium_unit,
                if (isValid) com.idealfic.app.R.drawable.ic_mine_voucher else com.idealfic.app.R.drawable.ic_mine_voucher_invalid
            )
    }
}
