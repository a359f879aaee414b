/*
 * Hosts the change-email flow. It creates the activity-scoped ChangeEmailViewModel, which the
 * fragment also fetches, adds the fragment once, and on back returns to the email-input step from
 * any later state.
 */
package app.framework.common.ui.settings.email.changeemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ChangeEmailActivity : BaseActivity() {
    lateinit var viewModel: ChangeEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ChangeEmailViewModel.ViewModelFactory()
        ).get(ChangeEmailViewModel::class.java)
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // itself, so replacing it again would rebuild it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ChangeEmailFragment())
            .commit()
    }

    override fun onBackPressed() {
        when (viewModel.state.value) {
            EmailState.INPUT_EMAIL -> super.onBackPressed()
            else -> viewModel.state.value = EmailState.INPUT_EMAIL
        }
    }

    companion object
}
