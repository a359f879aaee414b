/*
 * Screen that hosts BookIndexFragment for one book. start passes the book id as the "book_id"
 * extra, and onCreate forwards it to the fragment. A missing extra becomes an empty string.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class BookIndexActivity : BaseActivity() {
    companion object {
        fun start(context: Context, bookId: String) {
            context.startActivity(
                Intent(context, BookIndexActivity::class.java)
                    .apply {
                        putExtra("book_id", bookId)
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again only
        // on a fresh start avoids stacking two copies.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(
                android.R.id.content,
                BookIndexFragment.newInstance(
                    intent.getStringExtra("book_id")
                        .orEmpty()
                )
            )
        }
    }
}
