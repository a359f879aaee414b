/*
 * Deferred action that clears the selected state of the fragment's rightSelectIc view.
 */
package app.framework.common.ui.comment

class ClearSelectionAction (private val fragment: CommentFragment) : () -> Unit{
	override fun invoke() {
		fragment.mBinding.rightSelectIc.isSelected = false
	}
}
