/*
 * Hosts the list of chapters bought in one batch purchase of a book. start packs the book id and
 * the record's id into the intent, and onCreate copies them into the arguments of a
 * BatchSubscribeLogFragment placed over the content view.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import app.framework.common.BaseActivity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.model.CostDetail
import com.idealfic.app.R

class BatchSubscribeLogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState != null) return

        // A missing extra falls back to 0.
        val bookId = intent.getIntExtra("book_id", 0)
        val batchId = intent.getIntExtra("batch_id", 0)
        val fragment = BatchSubscribeLogFragment().apply {
            arguments = bundleOf(
                "book_id" to bookId,
                "batch_id" to batchId
            )
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
        transaction.commit()
    }

    companion object {
        /** Opens the chapters of one batch purchase (the record's id) of a book. */
        fun start(context: Context, bookId: Int, record: CostDetail) {
            val intent = Intent(context, BatchSubscribeLogActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("batch_id", record.id)
            context.startActivity(intent)
        }
    }
}
