/*
 * Emits a position and comment pair on likeAction, whose fragment subscriber passes at most one
 * per second.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment
import kotlin.Pair

internal class BookDetailFragmentAddLike1 (private val fragment: BookDetailFragment,private val position: Int,private val comment: Comment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.likeAction.onNext(Pair(position,comment))
    }
}
