/*
 * Binds comments to item_comment_float_layout rows for the floating comment view. A comment whose
 * userId matches ServiceLocator.getStoreBalance() gets the right arrow, and every other comment
 * gets the left arrow. The rest of the row is filled like the comments list: avatar, like count
 * with icon and color, name, a relative time worked out here, and HTML content. convertPayloads
 * handles the like-only refresh: payload 1 redraws just the like views.
 */
package app.framework.common.ui.reader.dialog.comment

import android.graphics.Color
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.h_2
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.comment.Comment
import de.hdodenhof.circleimageview.CircleImageView
import app.di.ServiceLocator
import app.prediction.ViewFinder
import util.DensityUtil

class CommentsListFloatAdapter(val isNight: Boolean = false) : BaseQuickAdapter<Comment, BaseViewHolder>(
    R.layout.item_comment_float_layout
) {
    /**
     * Loaded lazily on the first bind and then shared by every row, so the voted and unvoted icons
     * are each read from resources only once.
     */
    private val voteLikeDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_comment_liked)
    }

    private val voteUnLikeDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_comment_unlike)
    }

    override fun convert(helper: BaseViewHolder, item: Comment) {

        helper.addOnClickListener(R.id.comment_root)
        helper.addOnClickListener(R.id.comment_item_comment)
        val imageView: CircleImageView = helper.getView(R.id.comment_item_avatar)
        // Exactly one arrow is visible, because the two setGone calls test opposite conditions.
        helper.setBackgroundRes(R.id.comment_item_comment, R.drawable.bg_solid_2b2b2d_10)
            .setGone(
                R.id.comment_item_left_arrow,
                item.userId != ServiceLocator.getStoreBalance()
            )
            .setGone(
                R.id.comment_item_right_arrow,
                item.userId == ServiceLocator.getStoreBalance()
            )
        com.bumptech.glide.Glide.with(mContext)
            .load(item.userAvatar)
            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
            .into(imageView)

        val textView: AppCompatTextView = helper.getView(R.id.comment_item_like_num)
        val numVote = if (item.isVoted) {
            // Voted comments show at least 1, as in convertPayloads below.
            if (item.voteNum < 1) 1 else item.voteNum
        } else {
            item.voteNum
        }

        val drawable =
            if (item.isVoted) voteLikeDrawable else voteUnLikeDrawable
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first.
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        textView.setCompoundDrawables(drawable, null, null, null)
        textView.compoundDrawablePadding = if (numVote > 0) DensityUtil.dpToPx(2f).toInt() else 0

        val nameHolder = helper.setText(R.id.comment_item_name, item.userNick)
        // Relative time since the comment was posted
        val commentTime = item.commentTimeSeconds * 1000L
        // Elapsed time is worked out in whole seconds from the device clock. Each unit below is
        // truncated by integer division.
        val elapsedSeconds = (System.currentTimeMillis() - commentTime) / 1000L
        val duration = if (elapsedSeconds < 60L) {
            "Latest"
        } else {
            val minutes = elapsedSeconds / 60L
            if (minutes < 60L) {
                "$minutes minutes ago"
            } else {
                val hours = elapsedSeconds / 3600L
                if (hours < 24L) {
                    "$hours hours ago"
                } else {
                    // Worked cases: 30 s gives "Latest", 90000 s gives 25 hours and so "1 days
                    // ago", 40 days gives "1 months ago", and 400 days gives 13 months and so "1
                    // years ago".
                    val days = hours / 24L
                    if (days < 7L) {
                        "$days days ago"
                    } else if (days < 30L) {
                        "${days / 7L} weeks ago"
                    } else {
                        val months = days / 30L
                        if (months < 12L) "$months months ago" else "${months / 12L} years ago"
                    }
                }
            }
        }
        nameHolder
            .setText(
                R.id.comment_item_time,
                duration
            )
            .addOnClickListener(R.id.comment_item_like_num)
            .addOnClickListener(R.id.comment_more)
            .setText(
                R.id.comment_item_content,
                Html.fromHtml(item.commentContent)
            )
            .setText(
                R.id.comment_item_like_num,
                if (numVote > 0) numVote.toString() else ""
            )
            .setTextColor(
                R.id.comment_item_like_num,
                Color.parseColor(if (item.isVoted) "#3265BB" else "#A3A1A6")
            )
    }

    /**
     * A partial rebind: only an Int payload equal to 1 is handled, and it updates the like icon,
     * padding, count and color without reloading the avatar or text. Any other payload is ignored,
     * and so is a null item.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: Comment?, payloads: MutableList<Any>) {
        for (payload in payloads) {
            if (payload is Int) {
                if (payload == 1) {
                    if (item != null) {
                        val textView: AppCompatTextView = helper.getView(R.id.comment_item_like_num)
                        val numVote = if (item.isVoted) {
                            if (item.voteNum < 1) 1 else item.voteNum
                        } else {
                            item.voteNum
                        }

                        val drawable =
                            if (item.isVoted) voteLikeDrawable else voteUnLikeDrawable
                        drawable?.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        textView.setCompoundDrawables(drawable, null, null, null)
                        textView.compoundDrawablePadding =
                            if (numVote > 0) DensityUtil.dpToPx(2f).toInt() else 0

                        helper.setText(
                            R.id.comment_item_like_num,
                            if (numVote > 0) numVote.toString() else ""
                        )
                            .setTextColor(
                                R.id.comment_item_like_num,
                                Color.parseColor(if (item.isVoted) "#3265BB" else "#A3A1A6")
                            )
                    }
                }
            }
        }
    }

}
