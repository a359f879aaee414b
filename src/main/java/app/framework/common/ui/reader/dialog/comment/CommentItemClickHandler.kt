/*
 * Handles clicks on the like and "more" buttons in comment rows. It also works as an RxJava
 * Function that reads the dialog's comment input. A like needs a network connection and passes
 * through the dialog's login check before AddLikeAction runs. "More" builds a delete-or-block and
 * report menu and shows it through a Highlight overlay that the dialog keeps a reference to.
 */
package app.framework.common.ui.reader.dialog.comment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.framework.common.ui.bookdetail.FoldClickListener
import app.framework.common.ui.bookdetail.MultiActionClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.idealfic.app.R
import app.comment.Comment
import app.di.ServiceLocator
import helper.AppHelper
import io.reactivex.functions.Function
import group.deny.highlight.Highlight as HighlightGuide
import kotlin.Unit
import util.ToastUtils

class CommentItemClickHandler(val dialog: CommentsListDialog) : BaseQuickAdapter.OnItemChildClickListener, Function<Unit, String>
{
    override fun apply(t: Unit): String {
            // Ignores its Unit input and returns the current input text with spaces trimmed from
            // both ends.
            return dialog.mBinding.commentInput.text.toString().trim()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Every row in the adapter's data must be a Comment, or this cast throws.
        val item = adapter.data[position] as Comment
        when (view?.id) {
            R.id.comment_item_like_num -> {
                if (!AppHelper.isNetworkConnected(dialog.context)) {
                    ToastUtils.showToast(dialog.context, dialog.getString(R.string.no_network))
                } else {
                    dialog.startIfLoggedIn(null, null, AddLikeAction(dialog, position, item))
                }
            }
            R.id.comment_more -> {
                // view cannot be null here, because its id matched R.id.comment_more.
                val anchor =  view!!.findViewById<View>(R.id.comment_more)
                val commentId = item.commentId
                val block = item.userId
                val contentView = LayoutInflater.from(dialog.requireContext()).inflate(R.layout.book_comment_popup_more, null)
                val tooltipsDelete = contentView.findViewById<TextView>(R.id.tooltips_delete)
                val tooltipsReport = contentView.findViewById<TextView>(R.id.tooltips_report)
                // When the comment's userId equals ServiceLocator.getStoreBalance(), the first
                // entry reads delete; otherwise it reads the block text. Both cases use the same
                // FoldClickListener.
                val isDelete = block == ServiceLocator.getStoreBalance()
                tooltipsDelete.text = dialog.getString(if(isDelete) R.string.delete else R.string.comment_block_text)
                tooltipsDelete.setCompoundDrawablesRelativeWithIntrinsicBounds(if(isDelete) R.drawable.ic_comment_more_delete else R.drawable.ic_comment_more_block
                , 0,0,0)
                tooltipsReport.text = dialog.getString(R.string.report_issue_menu)
                tooltipsDelete.setOnClickListener(
                    FoldClickListener(
                        block,
                        dialog,
                        position,
                        commentId,
                        2
                    )
                )
                tooltipsReport.setOnClickListener(MultiActionClickListener(dialog, commentId, 3))
                // The popup hangs off the dialog's root view. prepare and attach run before show.
                val highlightPopup = HighlightGuide(dialog.mBinding.root as android.view.ViewGroup)
                highlightPopup.setHighlightParameter(ShowMoreTipsAction(anchor, contentView))
                highlightPopup.prepare()
                highlightPopup.attach()
                // The dialog keeps the overlay in highlight, so it can be reached after this
                // handler returns.
                dialog.highlight = highlightPopup
                highlightPopup.show()
            }
        }
    }
}
