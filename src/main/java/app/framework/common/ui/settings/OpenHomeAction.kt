/*
 * Opens MainActivity from the settings fragment's context when invoked as a no-argument callback;
 * requireContext throws if the fragment is detached.
 */
package app.framework.common.ui.settings

import app.framework.common.ui.main.MainActivity
import kotlin.jvm.functions.Function0 as ActionListener

class OpenHomeAction(private val fragment: SettingsFragment) : ActionListener<Unit> {
    override fun invoke() {
      openHome()
    }

    private fun openHome() {
        MainActivity.launch(fragment.requireContext())
    }
}
