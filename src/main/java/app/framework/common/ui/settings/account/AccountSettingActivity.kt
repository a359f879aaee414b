/*
 * Opens the account settings screen, hosting AccountSettingFragment in the content container;
 * start launches it from a Context.
 */
package app.framework.common.ui.settings.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class AccountSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing fragment, so no duplicate is added.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, AccountSettingFragment())
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSettingActivity::class.java))
        }
    }
}
