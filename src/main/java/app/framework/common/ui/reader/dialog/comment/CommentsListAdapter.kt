/*
 * Binds each Comment to an item_comment_layout row. It loads the avatar with Glide, shows the like
 * count and icon, the name, a relative time, HTML content and the top and author tags, and a VIP
 * badge. It registers the like and "more" buttons as child clicks, so their clicks go to the
 * adapter's child-click listener, such as CommentItemClickHandler.
 */
package app.framework.common.ui.reader.dialog.comment

import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.h_2
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.appevents.codeless.internal.TimeFormat
import com.idealfic.app.R
import app.comment.Comment
import de.hdodenhof.circleimageview.CircleImageView
import app.prediction.ViewFinder
import util.DensityUtil

class CommentsListAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment_layout) {
    override fun convert(helper: BaseViewHolder, item: Comment) {

        val imageView: CircleImageView = helper.getView(R.id.comment_item_avatar)

        com.bumptech.glide.Glide.with(mContext)
            .load(item.userAvatar)
            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
            .into(imageView)

        val textView: AppCompatTextView = helper.getView(R.id.comment_item_like_num)
        // A voted comment shows at least 1, so a vote that the server count does not yet include
        // still appears. Example: voted with voteNum 0 shows 1, and not voted with 0 shows
        // nothing.
        var numVote = if (item.isVoted) {
            if (item.voteNum < 1) 1 else item.voteNum
        } else {
            item.voteNum
        }

        val drawable =
            ContextCompat.getDrawable(mContext, if (item.isVoted) R.drawable.ic_comment_liked else R.drawable.ic_comment_unlike)
        // setCompoundDrawables draws a drawable with its own bounds, so they are set to its
        // minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(drawable, null, null, null)
        // The 2dp gap between icon and number is applied only when a number is shown.
        textView.compoundDrawablePadding = if (numVote > 0) DensityUtil.dpToPx(2f).toInt() else 0
        textView.isSelected = item.isVoted
        helper.setText(R.id.comment_item_name, item.userNick)
            .setText(
                R.id.comment_item_time,
                TimeFormat.formatAge(mContext, item.commentTimeSeconds * 1000L)
            )
            .addOnClickListener(R.id.comment_item_like_num)
            .addOnClickListener(R.id.comment_more)
            .setGone(R.id.comment_item_top_tag, item.top == 1)
            .setText(
                R.id.comment_item_content,
                Html.fromHtml(item.commentContent)
            )
            .setText(R.id.comment_item_like_num, if (numVote > 0) numVote.toString() else "")
            .setGone(R.id.comment_item_author, item.isAuthor)

        when {
            // Only VIP level 3 with type 2 or 4 gets a badge, each with its own images. Every
            // other case hides both views, so a recycled row never keeps an old badge.
            item.userVipLevel == 3 -> {

                when(item.userVipType){
                    2 -> {
                        helper.setVisible(R.id.comment_item_avatar_level, true)
                            .setGone(R.id.user_level_iv, true)
                            .setImageResource(R.id.comment_item_avatar_level, R.drawable.ic_mine_vip_monthly)
                            .setImageResource(R.id.user_level_iv, R.drawable.icon_user_level_month)
                    }
                    4 ->{
                        helper.setVisible(R.id.comment_item_avatar_level, true)
                            .setGone(R.id.user_level_iv, true)
                            .setImageResource(R.id.comment_item_avatar_level, R.drawable.ic_mine_vip_yearly)
                            .setImageResource(R.id.user_level_iv, R.drawable.ic_vip_inactive)
                    }
                    else->{
                        helper.setVisible(R.id.comment_item_avatar_level, false)
                        .setGone(R.id.user_level_iv, false)
                    }
                }

            }
            else -> {
                helper.setVisible(R.id.comment_item_avatar_level, false)
                    .setGone(R.id.user_level_iv, false)
            }
        }
    }
}
