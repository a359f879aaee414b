/*
 * Renders one comment row: avatar, name, time, content, like count, badges and the first author
 * reply. Callers set comment, index and listener, then call bindComment, and the first access to
 * binding inflates the layout. The like count and the more button call the same listener with the
 * clicked view, the comment and the index, so the receiver tells them apart by view. A layout
 * listener shows the fold arrow once the content has three or more lines.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.CommentItemBinding
import app.framework.common.ui.bookdetail.FolderTextView
import kotlin.jvm.internal.Intrinsics
import com.bumptech.glide.request.RequestOptions
import com.facebook.appevents.codeless.internal.TimeFormat
import com.idealfic.app.R
import app.comment.Comment
import app.prediction.ViewFinder
import util.DensityUtil

class DetailCommentItem(context: Context) : FrameLayout(context,null,0)
{

    @JvmField var index: Int=0
    lateinit var comment: Comment
    @JvmField var listener: ((View, Comment, Int) -> Unit)?=null

    /** Setters for the generated model, which sets these the Java-bean way; the fields stay readable too. */
    fun setIndex(index: Int) { this.index = index }
    fun setListener(listener: ((View, Comment, Int) -> Unit)?) { this.listener = listener }
    private val binding by lazy {
    CommentItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_book_detail_comment, this, false)
            .also(::addView)
        )}

    fun bindComment()
    {
        com.bumptech.glide.Glide.with(binding.commentItemAvatar).load(comment.userAvatar)
            .apply(RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user))
            .into(binding.commentItemAvatar)
        // A voted comment shows at least 1 like, so a voted comment with voteNum 0 displays 1. An
        // unvoted comment shows voteNum as is.
        val voteNum=if( comment.isVoted)
            if(comment.voteNum<1) 1 else comment.voteNum
        else
            comment.voteNum
        val drawable=ContextCompat.getDrawable( context,if (comment.isVoted )R.drawable.ic_comment_liked else R.drawable.ic_comment_unlike)
        // setCompoundDrawables needs explicit bounds, which are set here to the drawable's minimum
        // size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.commentItemLikeNum.setCompoundDrawables(drawable,null,null,null)
        // With no likes the count text is empty, so the icon gets no padding.
        binding.commentItemLikeNum.compoundDrawablePadding=if(voteNum>0) DensityUtil.dpToPx(2f).toInt() else 0
        // Either a vote or the comment's selected flag marks the count as selected.
        binding.commentItemLikeNum.isSelected = comment.isVoted||comment.selected

        binding.commentItemName.text = if (comment.userNick.isNotBlank()) comment.userNick else context.getString(R.string.app_default_user_name)
        // Times are stored in seconds and converted to milliseconds for formatAge.
        binding.commentItemTime.text = TimeFormat.formatAge(context, comment.commentTimeSeconds * 1000L)
        // Content is parsed as HTML, so markup in commentContent renders as styled text.
        binding.commentItemContent.text = Html.fromHtml(comment.commentContent)
        binding.commentItemLikeNum.text = if (voteNum > 0) voteNum.toString() else ""
        binding.commentItemTopTag.visibility=if(comment.top==1)   View.VISIBLE else View.GONE
        binding.commentItemAuthor.visibility=if(comment.isAuthor)   View.VISIBLE else View.GONE
        binding.commentItemReplay.visibility=if(!comment.replay.isNullOrEmpty())   View.VISIBLE else View.GONE
        with(binding.commentItemLikeNum)
        {
            setOnClickListener {
                listener?.invoke(it,comment,index)
            }
        }

        with(binding.commentMore)
        {
            setOnClickListener {
                listener?.invoke(it,comment,index)
            }
        }
        // Only the first reply is shown. A null or empty list leaves the reply views unset, and
        // the visibility line above hides them.
        comment.replay?.run {
            if (!isEmpty()) {
                val replay=get(0)
                binding.commentItemReplayUserName.text=context.getString(R.string.detail_comment_author_reply)
                binding.commentItemReplayContent.text=replay.commentContent
                binding.commentItemReplayTime.text=TimeFormat.formatAge(context, replay.commentTimeSeconds * 1000L)
                binding.commentItemReplayAuthorIv.visibility=if(replay.isAuthor) View.VISIBLE else View.GONE
            }
        }
        // Fold changes toggle the arrow's selected state through setLikeSelected.
        binding.commentItemContent.foldListener = FolderTextView.OnFoldListener { setLikeSelected(it) }
        binding.commentItemContent.viewTreeObserver.addOnGlobalLayoutListener(
            object: ViewTreeObserver.OnGlobalLayoutListener
            {
                override fun onGlobalLayout() {
                    Intrinsics.stringPlus("行数",binding.commentItemContent.lineCount)
                    // lineCount is 0 before the text is laid out. The listener waits for a real
                    // count, sets the arrow, then removes itself so later layouts do not repeat
                    // it.
                    if(binding.commentItemContent.lineCount>0)
                    {
                        binding.bookDetailDescArrow.visibility=if(binding.commentItemContent.lineCount>=3) View.VISIBLE else View.GONE
                        binding.commentItemContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        )

    }

    fun setLikeSelected(selected: Boolean) {
        binding.bookDetailDescArrow.isSelected = selected
    }
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
