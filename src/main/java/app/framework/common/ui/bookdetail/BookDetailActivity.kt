/*
 * Shows a book's detail screen by collecting a book id, source page, recommend id and rank type
 * and passing them as arguments to a BookDetailFragment placed in the window's content area. The
 * values come from the incoming Uri when one is present, and otherwise from Intent extras. The
 * companion's start writes those extras under the same keys that onCreate reads back and forwards
 * to the fragment, so the three places must agree on the keys.
 */
package app.framework.common.ui.bookdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import java.util.regex.Pattern

class BookDetailActivity : BaseActivity() {

    /**
     * These defaults remain for a Uri launch, which fills at most bookId and sourcePage.
     */
    private var bookId = ""
    private var sourcePage = "other"
    private var rankType = ""
    private var recommendId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 优先检查是否是外部 Uri 跳转
        val uri = intent.data
        if (uri != null) {
            // 提取 bookId
            val pattern = Pattern.compile("/novel/detail/(\\d+)")
            val matcher = pattern.matcher(uri.toString())
            // find() matches anywhere in the Uri text, so a Uri ending in
            // /novel/detail/12345?source_page=push yields bookId "12345" and sourcePage "push".
            // With no match, bookId stays empty.
            if (matcher.find()) {
                bookId = matcher.group(1).orEmpty()
            }

            // 提取 source_page 参数
            uri.getQueryParameter("source_page")?.let { page ->
                sourcePage = page
            }

            // 外部跳转不携带 rankType 和 recommendId，使用默认值
        } else {
            // 内部跳转，从 Intent 额外参数获取
            bookId = intent.getStringExtra(KEY_BOOK_ID).orEmpty()
            // A null source page passed to start is read back here as an empty string, not
            // "other".
            sourcePage = intent.getStringExtra(KEY_SOURCE_PAGE).orEmpty()
            recommendId = intent.getIntExtra(KEY_RECOMMEND_ID, 0)
            rankType = intent.getStringExtra(KEY_RANK_TYPE).orEmpty()
        }

        val bundle = Bundle()
        bundle.putString(KEY_BOOK_ID, bookId)
        bundle.putString(KEY_SOURCE_PAGE, sourcePage)
        bundle.putInt(KEY_RECOMMEND_ID, recommendId)
        bundle.putString(KEY_RANK_TYPE, rankType)

        // Each onCreate commits a new fragment, so a recreated activity replaces any restored
        // fragment with a fresh one.
        supportFragmentManager.commit {
            replace(android.R.id.content, BookDetailFragment().apply { arguments = bundle })
        }
    }

    companion object {
        const val KEY_BOOK_ID = "book_id"
        const val KEY_SOURCE_PAGE = "source_page"
        const val KEY_RECOMMEND_ID = "recommend_id"
        const val KEY_RANK_TYPE = "rank_type"

        /**
         * 打开书籍详情页
         */
        fun start(context: Context, bookId: String, sourcePage: String? = "other", recommendId: Int = 0, rankType: String = "") {
            val intent = Intent(context, BookDetailActivity::class.java)
            intent.putExtra(KEY_BOOK_ID, bookId)
            intent.putExtra(KEY_SOURCE_PAGE, sourcePage)
            intent.putExtra(KEY_RECOMMEND_ID, recommendId)
            intent.putExtra(KEY_RANK_TYPE, rankType)
            context.startActivity(intent)
        }
    }
}
