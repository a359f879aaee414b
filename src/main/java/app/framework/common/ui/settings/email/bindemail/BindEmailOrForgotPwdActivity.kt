/*
 * Hosts BindEmailOrForgotPwdFragment full screen and passes it the flow type from the intent
 * extra, which defaults to "bind". The activity and the fragment share one BindEmailViewModel
 * because both use the activity as the owner.
 */
package app.framework.common.ui.settings.email.bindemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class BindEmailOrForgotPwdActivity : BaseActivity() {


    var type: String = "bind"
    lateinit var mViewModel: BindEmailViewModel

    companion object {
    }

    /**
     * Back closes the activity only at INPUT_EMAIL; from any other state, null included, it
     * returns the flow to INPUT_EMAIL.
     */
    override fun onBackPressed() {
        when (mViewModel.emailState.value) {
            EmailState.INPUT_EMAIL -> {
                super.onBackPressed()
            }
            else -> mViewModel.emailState.setValue(EmailState.INPUT_EMAIL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, BindEmailViewModel.Factory()).get(
            BindEmailViewModel::class.java
        )
        type = intent.getStringExtra("type_key_code_type") ?: "bind"
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content,
            BindEmailOrForgotPwdFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "type_key_code_type",
                        type
                    )
                }
            },
            null
        )
        // After recreation the FragmentManager restores the existing fragment, so the new
        // transaction is left uncommitted.
        if (savedInstanceState == null) transaction.commit()
    }
}
