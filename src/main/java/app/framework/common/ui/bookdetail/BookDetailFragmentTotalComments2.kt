/*
 * Lazy initializer for totalComments, giving a new empty ArrayList once.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment

internal object BookDetailFragmentTotalComments2 : ()->MutableList<Comment>{

    override fun invoke(): MutableList<Comment> = ArrayList()
}
