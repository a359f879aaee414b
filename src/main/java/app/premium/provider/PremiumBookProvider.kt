/*
 * Binds one PremiumDetail row of a multi-type list, for items of view type 2, into the
 * item_premium_book layout. convert fills in the title, the coin amount and two formatted time
 * hints. It then picks a status label from remain and status. Finally it styles the text colours,
 * the icon, the description, the action button and the row background from one validity flag. Each
 * branch sets both the valid and the invalid look, so a recycled view never keeps the previous
 * row's state.
 */
package app.premium.provider

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.appevents.codeless.internal.TimeFormat

class PremiumBookProvider : BaseItemProvider<Any, BaseViewHolder>() {

    /**
     * The adapter uses this number to send rows of matching type to this provider;
     * PremiumVoucherProvider takes type 1.
     */
    override fun viewType(): Int = 2

    override fun layout(): Int {
        return com.idealfic.app.R.layout.item_premium_book
    }

    override fun convert(helper: BaseViewHolder, data: Any, position: Int) {
        // Items routed here must be PremiumDetail; any other object throws ClassCastException at
        // this cast.
        val item = data as PremiumDetail
        // Both timestamps are multiplied by 1000L before formatting, e.g. 90 becomes 90000, and
        // the Long literal makes the product a Long.
        val deadlineHint = String.format(
            mContext.getString(com.idealfic.app.R.string.premium_list_deadline_hint),
            TimeFormat.formatDate(mContext, item.endTime * 1000L)
        )
        val createTime = String.format(
            mContext.getString(com.idealfic.app.R.string.premium_list_giving_time_hint),
            TimeFormat.formatDate(mContext, item.createTime * 1000L)
        )

        // The coin amount gets a leading plus sign, e.g. coin 50 is shown as "+50".
        val coin = String.format("+%s", item.coin)
        helper.setText(com.idealfic.app.R.id.item_premium_title, item.type)
            .setText(com.idealfic.app.R.id.item_premium_period, deadlineHint)
            .setText(com.idealfic.app.R.id.item_premium_create_time, createTime)
            .setText(com.idealfic.app.R.id.item_premium_num, coin)

        // If remain > 0 and status is 1, the row shows the valid label; if remain > 0 with any
        // other status, it shows the invalid label; if remain is 0 or less, it shows the used
        // label whatever the status, e.g. remain 0 with status 1 is used.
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
        // This is the same test as the first branch above, so the label always agrees with the
        // colours, icon, button and background set below.
        val isValid = item.remain > 0 && item.status == 1

        // The description is always white. The button shows only when the row is valid, and
        // addOnClickListener registers it so the adapter's child click listener receives its taps.
        // The row background is swapped last through itemView.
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
            .setTextColor(
                com.idealfic.app.R.id.tv_dedicated_premium_desc,
                ContextCompat.getColor(mContext, com.idealfic.app.R.color.white)
            )
            .setImageResource(
                com.idealfic.app.R.id.item_premium_unit,
                if (isValid) com.idealfic.app.R.drawable.ic_mine_gems else com.idealfic.app.R.drawable.ic_mine_gems_invalid
            )
            .setText(com.idealfic.app.R.id.tv_dedicated_premium_desc, item.desc)
            .setText(com.idealfic.app.R.id.btn_dedicated_premium, item.buttonText)
            .setVisible(com.idealfic.app.R.id.btn_dedicated_premium, isValid)
            .addOnClickListener(com.idealfic.app.R.id.btn_dedicated_premium)
            .itemView.setBackgroundResource(
                if (isValid) com.idealfic.app.R.drawable.bg_premium_valid else com.idealfic.app.R.drawable.bg_premium_invalid
            )


    }
}
