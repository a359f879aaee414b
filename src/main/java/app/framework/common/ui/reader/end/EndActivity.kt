/*
 * Hosts EndFragment over the whole content area and passes the "book_id" intent extra on as its
 * argument, using -1 when the extra is missing.
 */
package app.framework.common.ui.reader.end

import android.os.Bundle
import app.framework.common.BaseActivity

class EndActivity : BaseActivity() {
    var bookId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getIntExtra("book_id", -1)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content,
            EndFragment().apply { arguments = Bundle().apply { putInt("book_id", this@EndActivity.bookId) } },
            null
        )
        // On recreation the fragment manager restores the existing fragment, so the replace is
        // committed only on first creation.
        if (savedInstanceState == null) transaction.commit()
    }

    companion object
}
