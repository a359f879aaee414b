/*
 * A no-argument callback that starts ActivityCenterActivity from the fragment's context, so it
 * throws if the fragment is detached.
 */
package app.framework.common.ui.mine

import android.content.Intent
import app.framework.common.ui.activitycenter.ActivityCenterActivity

internal class ActivityCenterClick(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireContext()) {
            startActivity(Intent(this, ActivityCenterActivity::class.java))
        }
    }
}
