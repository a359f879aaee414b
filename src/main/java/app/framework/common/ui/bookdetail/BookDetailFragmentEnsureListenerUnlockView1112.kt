/*
 * Hides the unlock button and its discount label together, so the label is not left showing
 * without the button.
 */
package app.framework.common.ui.bookdetail

import android.view.View

internal class BookDetailFragmentEnsureListenerUnlockView1112 (private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.unlockView.visibility = View.GONE
        fragment.mBinding.discountText.visibility = View.GONE
    }
}
