/*
 * Hosts WalletFragment as the activity's whole content. The fragment is added only on first
 * creation because after recreation the fragment manager restores it.
 */
package app.framework.common.ui.wallet

import android.os.Bundle
import app.framework.common.BaseActivity

class WalletActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, WalletFragment(), null)
            commit()
        }
    }

    companion object
}
