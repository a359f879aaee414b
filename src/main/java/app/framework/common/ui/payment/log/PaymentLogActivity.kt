/*
 * Opens the payment log screen. start() launches it from any context, and onCreate adds a
 * PaymentLogFragment to the content root only on first creation, because a recreated activity gets
 * its fragment restored.
 */
package app.framework.common.ui.payment.log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity
import com.idealfic.app.R

class PaymentLogActivity : BaseActivity() {
  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, PaymentLogActivity::class.java))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)
    if (savedInstanceState == null) supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, PaymentLogFragment())
        .commit()
  }
}
