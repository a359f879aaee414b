package app.framework.common.ui.main

import app.dialog.ExitDialogFragment

/**
 * Closes the main screen once the exit dialog is confirmed.
 */
class ExitListener(private val activity: MainActivity) : ExitDialogFragment.ConfirmListener {
    override fun onConfirm(confirmed: Boolean) {
        if (confirmed) {
            activity.finish()
        }
    }
}
