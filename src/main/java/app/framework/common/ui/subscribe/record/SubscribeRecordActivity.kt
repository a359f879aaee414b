/*
 * Hosts SubscribeRecordFragment as the screen's content. It is added only on a fresh start, since
 * after recreation the fragment manager restores the earlier instance.
 */
package app.framework.common.ui.subscribe.record

import android.os.Bundle
import app.framework.common.BaseActivity
import com.idealfic.app.R

class SubscribeRecordActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // Place the fragment into the content container and commit the transaction.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, SubscribeRecordFragment(), null)
            commit()
        }
    }
}
