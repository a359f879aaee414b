/*
 * Hosts ActivityCenterFragment as the screen's only content, placing it over android.R.id.content
 * after the layout is set.
 */
package app.framework.common.ui.activitycenter

import android.os.Bundle
import app.framework.common.BaseActivity
import com.idealfic.app.R

class ActivityCenterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, ActivityCenterFragment(), null)
        // Committed only on first creation; after recreation the fragment manager restores the
        // fragment, so the restored instance is not replaced by a new one.
        if (savedInstanceState == null) transaction.commit()
    }

    companion object
}
