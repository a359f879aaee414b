/*
 * Shows the "more" popup for a comment, anchored under the clicked view. The first action deletes
 * when the comment belongs to the current user and blocks its author otherwise. The second action
 * reports the comment. The popup is shown as a highlight guide and stored on the fragment.
 */
package app.framework.common.ui.bookdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.idealfic.app.R
import app.comment.Comment
import app.di.ServiceLocator
import group.deny.highlight.Highlight as HighlightGuide

internal class BookDetailFragmentEnsureView11 (private val fragment: BookDetailFragment) : (View, Comment,Int) -> Unit {
    override fun invoke(view: View, comment: Comment,position: Int) {
        val commentId = comment.commentId
        val userId = comment.userId
        val popupContent = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.book_comment_popup_more,null)
        val blockText = popupContent.findViewById<TextView>(R.id.tooltips_delete)
        val reportText = popupContent.findViewById<TextView>(R.id.tooltips_report)
        // The label and the icon below use the same ownership test, so an own comment gets the
        // delete text and icon and anyone else's gets the block pair.
        blockText.text = fragment.getString(if (userId == ServiceLocator.currentUserId()) R.string.delete else R.string.comment_block_text)
        val deleteResId = if (userId == ServiceLocator.currentUserId()) R.drawable.ic_comment_more_delete else R.drawable.ic_comment_more_block
        // Sets only the start drawable; the zeros leave the other sides empty.
        blockText.setCompoundDrawablesRelativeWithIntrinsicBounds(deleteResId,0,0,0)
        reportText.text = fragment.getString(R.string.report_issue_menu)
        // Gets the author id along with the list position and comment id, so it can handle both
        // delete and block.
        blockText.setOnClickListener(FoldClickListener(userId, fragment, position, commentId, 0))
        reportText.setOnClickListener(MultiActionClickListener(fragment, commentId, 0))
        val highlight = HighlightGuide(fragment)
        // The parameter is built lazily and places the popup below the anchor, aligned to its end.
        // setup and attach run before show.
        highlight.setHighlightParameter(BookDetailFragmentShowMoreTips3(view, popupContent))
        highlight.setup()
        highlight.attach()
        // Stored before show, so the fragment holds the guide while it is on screen.
        fragment.tipsHighlighter = highlight
        highlight.show()
    }
}
