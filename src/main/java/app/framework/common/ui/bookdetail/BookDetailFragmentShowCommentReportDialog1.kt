/*
 * Shows the comment report dialog. Choosing an issue runs the callback, which submits a report for
 * this comment with the chosen type.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.comment.dialog.CommentReportDialog

internal class BookDetailFragmentShowCommentReportDialog1 (private val fragment: BookDetailFragment,private val commentId: Int) : () -> Unit {
    override fun invoke() {
        CommentReportDialog().run {
            onIssueSelected = BookDetailFragmentShowCommentReportDialog1Callback(fragment,commentId)
            show(fragment.childFragmentManager,null)
        }
    }
}
