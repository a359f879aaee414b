/*
 * A no-argument callback whose invocation does nothing at all.
 */
package app.framework.common.ui.reader.dialog.comment

class CommentClickedAction : () -> Unit {

  override fun invoke() {
  }
}
