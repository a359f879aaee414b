/*
 * Opens the chapter download management screen for one book. The book id travels from the
 * launching Intent, with 0 when it is absent, into a ChapterDownloadManageFragment's arguments
 * under the same "book_id" key.
 */
package app.framework.common.ui.download.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity

class ChapterDownloadManageActivity : BaseActivity() {
    /**
     * The companion object is itself a Launcher, so callers can use start on the class or the
     * launcher field from Java.
     */
    companion object : Launcher() {
        @JvmField val launcher: Launcher =
            this
    }

    open class Launcher {
        fun start(context: Context, bookId: Int) {
            context.startActivity(
                Intent(
                    context,
                    ChapterDownloadManageActivity::class.java
                ).apply {
                    putExtra(
                        "book_id",
                        bookId
                    )
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookId = intent.getIntExtra("book_id", 0)
        val fragment: Fragment = ChapterDownloadManageFragment()
        fragment.arguments = Bundle().apply {
            putInt("book_id", bookId)
        }
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(
            android.R.id.content,
            fragment,
            null
        )
        // Committed only on first creation; after recreation the fragment manager restores the
        // existing fragment, and the new one built above is discarded.
        if (savedInstanceState == null) ft.commit()
    }
}
