/*
 * Hosts ProfileFragment as the whole content view, committing the replace only on first creation,
 * since after recreation the fragment manager restores the attached fragment.
 */
package app.framework.common.ui.profile

import android.os.Bundle

import app.framework.common.BaseActivity

class ProfileActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, ProfileFragment.newInstance(), null)
        if (savedInstanceState == null) transaction.commit()
    }
}
