/*
 * Fills each row of item_giftwall_detail from a BookReward: a Glide-loaded avatar that shows the
 * default user image while loading or on error, the name, a relative time, and a description whose
 * tags TagTextParser turns into a spannable.
 */
package app.framework.common.ui.gift.giftwall

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.appevents.codeless.internal.TimeFormat
import com.idealfic.app.R
import group.deny.app.util.TagTextParser
import app.model.BookReward

class GiftWallAdapter: BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_giftwall_detail) {

    override fun convert(helper: BaseViewHolder, bookReward: BookReward) {
        with(mContext) {
            Glide.with(this).load(bookReward.avatarUrl)
                .apply(RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user))
                .into(helper.getView<ImageView>(R.id.user_head))
            helper.setText(R.id.user_name, bookReward.name)
            // costTime is in seconds
            helper.setText(R.id.reward_time, TimeFormat.formatAge(this, bookReward.costTime * 1000L))
            TagTextParser(bookReward.prizeDesc).apply {
                parse()
                // The link movement method lets clickable spans in the parsed text receive taps.
                helper.getView<TextView>(R.id.reward_desc).movementMethod= LinkMovementMethod.getInstance()
                // buildSpannable gets the parser after parse() and the adapter's context through
                // this@with.
                helper.getView<TextView>(R.id.reward_desc).text = TagTextParser.buildSpannable(this, this@with)
            }
        }
    }
}
