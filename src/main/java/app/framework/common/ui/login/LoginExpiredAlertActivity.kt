/*
 * Shows an alert that login has expired, which touching outside cannot close. The positive button
 * is handled by LoginExpiredLoginListener. Cancel, cancelling the dialog and the back key all end
 * in onBackPressed, which finishes this activity and launches a navigation intent as a fresh task
 * limited to this package.
 */
package app.framework.common.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.framework.common.BaseActivity
import com.idealfic.app.R

class LoginExpiredAlertActivity : BaseActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result delivered here finishes this activity on success and otherwise takes the same
        // exit as back.
        if (resultCode == RESULT_OK) finish() else onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // CLEAR_TASK with NEW_TASK replaces the current task with the target, and setPackage keeps
        // the implicit intent inside this app.
        startActivity(
                Intent(
                        "exampleco.intent.action.NAVIGATION",
                        Uri.Builder().authority("navigator").path("home").scheme("exampleapp")
                                .build()
                )
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setPackage(packageName)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_login_expired)
                .setMessage(R.string.dialog_text_login_expired).setPositiveButton(R.string.dialog_button_login_expired, LoginExpiredLoginListener(this))
                .setNegativeButton(R.string.cancel) { _, _ -> onBackPressed() }
                .create()
        // Outside touches are ignored, but a back press on the dialog still cancels it, and the
        // cancel listener routes that to onBackPressed.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { onBackPressed() }
        dialog.show()
    }
}
