/*
 * A no-argument callback that opens WalletActivity from the mine fragment's context, so the
 * fragment must be attached.
 */
package app.framework.common.ui.mine

import android.content.Intent
import app.framework.common.ui.wallet.WalletActivity

internal class WalletClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireContext()) {
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }
}
