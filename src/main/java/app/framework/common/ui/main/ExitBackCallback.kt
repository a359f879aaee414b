/*
 * Handles back presses for MainActivity: unless tryInterceptBack consumes it, first plainly and
 * then with useApp set, it shows an ExitDialogFragment whose listener is an ExitListener.
 */
package app.framework.common.ui.main

import androidx.activity.OnBackPressedCallback
import app.dialog.ExitDialogFragment

class ExitBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.tryInterceptBack()
            && !activity.tryInterceptBack(useApp = true)
        ) {
            val dialog = ExitDialogFragment()
            dialog.listener = ExitListener(activity)
            dialog.show(activity.supportFragmentManager, "ExitDialog")
        }
    }
}
