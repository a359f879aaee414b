/*
 * Hosts ChapterSubscribeFragment for one book, copying the launching intent's int "book_id" extra
 * (0 when absent) into the fragment's arguments.
 */
package app.framework.common.ui.subscribe.chaptersub

import android.os.Bundle
import app.framework.common.BaseActivity
import com.idealfic.app.R

class ChapterSubscribeActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val fragment = ChapterSubscribeFragment().apply {
            arguments = Bundle().apply {
                // The fragment reads this same key. After recreation the fragment manager restores
                // the earlier fragment with these arguments, so a new one is attached only on a
                // fresh start.
                putInt("book_id", intent.getIntExtra("book_id", 0))
            }
        }
        // Place the fragment into the content container and commit the transaction.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, fragment, null)
            commit()
        }
    }
}
