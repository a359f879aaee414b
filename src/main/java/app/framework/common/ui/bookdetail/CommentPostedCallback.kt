/*
 * One-method callback the comment dialog's controller receives once a comment counts as posted.
 */
package app.framework.common.ui.bookdetail

interface CommentPostedCallback {
    fun onPosted()
}
