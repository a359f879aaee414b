/*
 * Hosts a CommentFragment that fills the content area and passes it the book_id string extra, or
 * an empty string when the extra is absent.
 */
package app.framework.common.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class CommentActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookId = intent.getStringExtra("book_id") ?: ""
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = CommentFragment()
        fragment.arguments = Bundle().apply {
            putString("book_id", bookId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        // On recreation the fragment manager restores the earlier fragment, so committing again
        // would stack a duplicate.
        if (savedInstanceState == null) transaction.commit()
    }
}
