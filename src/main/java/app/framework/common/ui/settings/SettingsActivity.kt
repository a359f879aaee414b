/*
 * Sets the common mine layout, then puts a new SettingsFragment into the window's content
 * container, replacing whatever fragment occupied it.
 */
package app.framework.common.ui.settings

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.idealfic.app.R

class SettingsActivity : BaseActivity() {
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        supportFragmentManager.commit {
            replace(android.R.id.content, SettingsFragment())
        }

    }
}
