/*
 * Hosts TopFansFragment as the whole content view and passes on the book_id string extra as its
 * book_id argument, using an empty string when the extra is missing.
 */
package app.framework.common.ui.bookdetail.topfans

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class TopFansActivity : BaseActivity() {
    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment is reused instead of being replaced.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val bookId = intent.getStringExtra("book_id") ?: ""
            val fragment: Fragment = TopFansFragment()
            fragment.arguments = Bundle().apply { putString("book_id", bookId) }
            replace(android.R.id.content, fragment)
        }
    }
}
