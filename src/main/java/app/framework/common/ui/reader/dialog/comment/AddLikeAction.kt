/*
 * Pushes its list position and comment into the dialog view model's comment subject when invoked.
 */
package app.framework.common.ui.reader.dialog.comment

import app.comment.Comment

class AddLikeAction(
  private val dialog: CommentsListDialog,
  private val position: Int,
  private val comment: Comment
) : () -> Unit {

  override fun invoke() {
    dialog.mViewModel.commentSubject.onNext(Pair(position, comment))
  }
}
