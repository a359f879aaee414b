/*
 * Binds each comment row: avatar, name, age, content, like count with its icon, badges and at most
 * one reply. The content view gets a fold listener and a one-shot layout listener that sets the
 * arrow's visibility from the line count. Clicks on the like count and the more button go to the
 * adapter's child-click listener.
 */
package app.framework.common.ui.comment

import android.text.Html
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.framework.common.ui.bookdetail.FolderTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.comment.Comment
import app.prediction.ViewFinder
import util.DensityUtil

class CommentListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_detail_comment) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Every item must be a Comment, or this cast throws ClassCastException.
        val comment = item as Comment
        val context = helper.itemView.context
        val replies = comment.replay
        val avatarIv = helper.getView<ImageView>(R.id.comment_item_avatar)
        com.bumptech.glide.Glide.with(avatarIv.context)
                .load(comment.userAvatar)
                .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                .into(avatarIv)

        val likeNumTv = helper.getView<AppCompatTextView>(R.id.comment_item_like_num)
        // A voted comment always shows at least one like
        val voteNum = if (comment.isVoted) {
            if (comment.voteNum < 1) 1 else comment.voteNum
        } else {
            comment.voteNum
        }

        val drawable = ContextCompat.getDrawable(
                mContext,
                if (comment.isVoted) {
                    R.drawable.ic_comment_liked
                } else {
                    R.drawable.ic_comment_unlike
                }
        )
        if (drawable != null) {
            // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws with the drawable's current bounds.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        likeNumTv.setCompoundDrawables(drawable, null, null, null)
        // With voteNum 0 the count text is empty and the icon gets no padding, while any positive
        // count gets 2dp.
        likeNumTv.compoundDrawablePadding = if (voteNum > 0) DensityUtil.dpToPx(2f).toInt() else 0

        // The view is also selected when the local selected flag is set, even if isVoted is false.
        likeNumTv.isSelected = comment.isVoted || comment.selected

        var trans = if (comment.userNick.isNotBlank()) comment.userNick else mContext.getString(R.string.app_default_user_name)

        // commentTimeSeconds is scaled to milliseconds for formatAge. setGone(id, true) shows a
        // view and false hides it, so the top tag appears only when top is 1.
        helper.setText(R.id.comment_item_name, trans)
                .setText(R.id.comment_item_time, com.facebook.appevents.codeless.internal.TimeFormat.formatAge(context, comment.commentTimeSeconds * 1000L))
                .setGone(R.id.comment_item_top_tag, comment.top == 1)
                .addOnClickListener(R.id.comment_item_like_num)
                .addOnClickListener(R.id.comment_more)
                .setText(R.id.comment_item_content, Html.fromHtml(comment.commentContent))
                .setText(R.id.comment_item_like_num, if (voteNum <= 0) "" else voteNum.toString())
                .setGone(R.id.comment_item_author, comment.isAuthor)

        val folderTextView = helper.getView<FolderTextView>(R.id.comment_item_content)
        val arrowIv = helper.getView<ImageView>(R.id.book_detail_desc_arrow)
        folderTextView.run {
            setFoldListener(CommentActionHandler(arrowIv, 0))
            // A new layout listener is added on every bind, and each one removes itself once it
            // sees a nonzero line count.
            viewTreeObserver.addOnGlobalLayoutListener(ArrowVisibilityListener(this, arrowIv))
        }

        val isShowReply = replies != null && replies.isNotEmpty()
        helper.setGone(R.id.comment_item_replay, isShowReply)
        // Only the first reply is shown, and any later replies are ignored.
        if (isShowReply) {
            val reply = replies!![0]
            helper.setText(R.id.comment_item_replay_user_name, mContext.getString(R.string.detail_comment_author_reply))
                    .setText(R.id.comment_item_replay_content, reply.commentContent)
                    .setText(R.id.comment_item_replay_time, com.facebook.appevents.codeless.internal.TimeFormat.formatAge(context, reply.commentTimeSeconds * 1000L))
                    .setGone(R.id.comment_item_replay_author_iv, reply.isAuthor)
        }

    }


}
