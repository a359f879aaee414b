/*
 * Hosts UserFeedBackFragment as the whole content view; start launches it from any Context.
 */
package app.framework.common.ui.feedback.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class UserFeedBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, UserFeedBackFragment())
            .commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserFeedBackActivity::class.java))
        }
    }
}
