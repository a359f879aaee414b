/*
 * Hosts PremiumListFragment in the content root, adding it only on first creation because a
 * recreated activity gets the fragment restored.
 */
package app.framework.common.ui.payment.premium

import android.os.Bundle
import app.framework.common.BaseActivity
import com.idealfic.app.R

class PremiumActivity : BaseActivity() {
  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)
    if (savedInstanceState == null) supportFragmentManager.beginTransaction()
      .replace(android.R.id.content, PremiumListFragment())
      .commit()
  }
}
