/*
 * Hosts LoginFragment as the whole content of an activity. Companion helpers either start the
 * activity or only build its intent.
 */
package app.framework.common.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, since after recreation the fragment manager restores the fragment
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(android.R.id.content, LoginFragment()) }
        }
    }

    companion object launcher {
        fun start(context: Context) = context.startActivity(Intent(context, LoginActivity::class.java))

        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
