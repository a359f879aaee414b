/*
 * Handles the score view's submit and cancel events for the comment dialog, holding the text that
 * was typed when it was made. Submit turns the send button and input back on. Cancel either
 * finishes the dialog or posts the stored text through the dialog's view model with score 0.
 */
package app.framework.common.ui.bookdetail

import com.idealfic.app.R
import util.ToastUtils

class CommentSubmitListener(val commentText: String, val commentDialog: CommentDialogFragment) : ScoreView.OnSubmitListener {
    override fun onSubmit() {
        commentDialog.mBinding.commentEditSubmit.isEnabled = true
        commentDialog.mBinding.commentEditInput.isEnabled = true
    }

    override fun onCancel() {
        // Empty text with a type other than 5 or 1 does nothing.
        if (commentText.isEmpty()) {
            if (commentDialog.type == 5 || commentDialog.type == 1) {
                commentDialog.mController?.let {
                    // Property reads are kept for their getters' side effects.
                    commentDialog.chapterId
                    commentDialog.score
                    it.onPosted()
                }
                ToastUtils.showToast(
                    commentDialog.context,
                    commentDialog.resources.getString(R.string.detail_comment_success)
                )
                commentDialog.dismiss()
            }
        } else {
            commentDialog.viewModel.submitComment(commentDialog.type, commentDialog.bookId,
                commentDialog.chapterId, commentText, 0)
        }
    }
}
