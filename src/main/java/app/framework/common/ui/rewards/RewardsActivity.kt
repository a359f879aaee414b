/*
 * Hosts RewardsFragment as the whole content view and builds an intent for the lottery navigation
 * link.
 */
package app.framework.common.ui.rewards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.framework.common.BaseActivity

class RewardsActivity  : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, RewardsFragment())
        }.commit()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val uri = Uri.Builder().scheme("exampleapp").authority("navigator")
                .path("lottery").build()
            // An implicit intent limited to this app's package.
            return Intent("examplecorp.intent.action.NAVIGATION", uri).apply {
                setPackage(context.packageName)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        }
    }
}
