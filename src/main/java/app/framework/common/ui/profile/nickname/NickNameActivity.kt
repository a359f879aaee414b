/*
 * Hosts NickNameFragment by setting the shared layout and placing the fragment in the window's
 * content container.
 */
package app.framework.common.ui.profile.nickname

import android.os.Bundle

import app.framework.common.BaseActivity

import com.idealfic.app.R

class NickNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mine_common)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(android.R.id.content, NickNameFragment(), null)
        // On recreation the fragment manager restores the existing fragment, and a second commit
        // would add another copy.
        if (savedInstanceState == null) fragmentTransaction.commit()
    }

}
