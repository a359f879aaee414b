/*
 * Hosts a DiscountFragment full screen and passes it a discount id taken from a deep-link path or
 * from the launching intent's extra.
 */
package app.framework.common.ui.home.discount

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class DiscountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { uri ->
            val pattern = "/discount/zone/(\\d+)".toPattern()
            val matcher = pattern.matcher(uri.path ?: "")
            // For a path like /discount/zone/42 the extra becomes 42. Digits too large for an Int
            // make toIntOrNull return null, so the existing extra (or 0) is kept.
            if (matcher.find()) {
                intent.putExtra("discount_id", matcher.group(1)?.toIntOrNull() ?: intent.getIntExtra("discount_id", 0))
            }
        }
        val fragment: Fragment = DiscountFragment()
        fragment.arguments = Bundle().apply {
            putInt("discount_id", intent.getIntExtra("discount_id", 0))
        }
        // After recreation the fragment manager restores the earlier fragment, so the new one is
        // attached only on first creation.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, fragment, null)
        }
    }
}
