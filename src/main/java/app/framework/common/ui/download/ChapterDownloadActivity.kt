package app.framework.common.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

/**
 * Hosts ChapterDownloadFragment in android.R.id.content. Extras: book_id, begin_chapter_id (the
 * chapter the selection starts from, 0 for the first) and book_name; they are handed on to the
 * fragment as its arguments.
 */
class ChapterDownloadActivity : BaseActivity() {
    companion object {
        fun start(context: Context, bookId: Int, beginChapterId: Int, bookName: String?) {
            val intent = Intent(context, ChapterDownloadActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("begin_chapter_id", beginChapterId)
            intent.putExtra("book_name", bookName ?: "")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val fragment = ChapterDownloadFragment()
        fragment.arguments = Bundle().apply {
            putInt("book_id", intent.getIntExtra("book_id", 0))
            putInt("begin_chapter_id", intent.getIntExtra("begin_chapter_id", 0))
            putString("book_name", intent.getStringExtra("book_name").orEmpty())
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "ChapterDownloadFragment")
            .commit()
    }
}
