/*
 * Hosts ExchangeFragment as the whole content of a bare activity, which callers open through the
 * companion's start function.
 */
package app.framework.common.ui.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import app.framework.common.BaseActivity

class ExchangeActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, ExchangeFragment())
        }
    }
    companion object Launcher {
        fun start(context: Context){
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
    }
}
