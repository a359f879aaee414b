/*
 * Hosts the feedback detail screen: it reads feed_id from the launching intent and places a
 * FeedBackDetailFragment carrying that id over the window's content area.
 */
package app.framework.common.ui.feedback.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity

class FeedBackDetailActivity: BaseActivity() {
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // A missing extra gives id 0.
        val feedId = intent.getIntExtra("feed_id", 0)
        val fragment: Fragment = FeedBackDetailFragment()
        fragment.arguments = Bundle().apply {
            putInt("feed_id", feedId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        // After recreation the fragment manager restores the fragment itself, and committing again
        // would replace the restored fragment with a new one.
        if (savedInstanceState == null) transaction.commit()
    }
}
