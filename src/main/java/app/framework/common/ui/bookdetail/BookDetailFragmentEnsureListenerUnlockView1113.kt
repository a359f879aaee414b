/*
 * Starts the exchange screen from the unlock dialog's context, which requires the dialog to be
 * attached.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.exchange.ExchangeActivity

internal class BookDetailFragmentEnsureListenerUnlockView1113(private val dialog: UnlockBookDialog) : () -> Unit {

    override fun invoke() {
        ExchangeActivity.start(dialog.requireContext())
    }
}
