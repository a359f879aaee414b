/*
 * Asks the block view model to block the given user, passing the comment id and list position.
 */
package app.framework.common.ui.bookdetail

internal class BookDetailFragmentShowBlockDialog1 (private val fragment: BookDetailFragment,private val position: Int,private val commentId: Int,private val blockUserId:String) : () -> Unit {
    override fun invoke() {
        fragment.mReportBookViewModel.blockUser(position,commentId,blockUserId)
    }
}
