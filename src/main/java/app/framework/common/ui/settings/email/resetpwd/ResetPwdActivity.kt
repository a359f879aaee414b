/*
 * Hosts the reset-password flow; the presenter it creates is keyed to the activity, so its
 * fragment gets the same instance, and Back steps through that presenter's state.
 */
package app.framework.common.ui.settings.email.resetpwd

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ResetPwdActivity : BaseActivity() {

    lateinit var viewModel: ResetPwdPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ResetPwdPresenter.Factory())
            .get(ResetPwdPresenter::class.java)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ResetPwdFragment(), null)
            .commit()
    }

    override fun onBackPressed() {
        // Back closes the screen only from the email step; any later step returns to email input
        // instead.
        when (viewModel.state.value) {
            EmailState.INPUT_EMAIL -> {
                super.onBackPressed()
            }
            else -> viewModel.setState(EmailState.INPUT_EMAIL)
        }
    }
}
