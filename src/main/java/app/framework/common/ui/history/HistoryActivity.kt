/*
 * Hosts the history screen: on first creation it puts a HistoryFragment in the content view, and
 * after recreation the fragment manager restores the existing fragment instead.
 */
package app.framework.common.ui.history

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class HistoryActivity : BaseActivity() {
    companion object {
        const val COMPANION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, HistoryFragment(), null)
        }
    }
}
