/*
 * Hosts SubmitFeedBackFragment as the whole content view and copies the reply, feed_id and
 * feed_type extras into its arguments, with defaults false, 0 and 1.
 */
package app.framework.common.ui.feedback.submit

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.framework.common.BaseActivity

class SubmitFeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        val reply = intent.getBooleanExtra("reply", false)
        val feedId = intent.getIntExtra("feed_id", 0)
        val feedType = intent.getIntExtra("feed_type", 1)
        val instance = SubmitFeedBackFragment.getInstance(reply, feedId, feedType)
        beginTransaction.replace(android.R.id.content, instance, null)
        // Committed only on a fresh start; after recreation the fragment manager restores the
        // fragment it already holds, so no new instance replaces it.
        if (savedInstanceState == null) beginTransaction.commit()
    }

    companion object
}
