/*
 * Builds a paged carousel of top books in which neighbouring pages peek in from both sides, scaled
 * down and shifted toward the centre. Callers set bookDetailViewPagerInfo and listenerSelect, then
 * call setupViewPager, which pads the pager's inner RecyclerView, installs the transformer and
 * adapter, jumps to the current book and reports each newly selected book's id.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.framework.common.ui.bookdetail.topfans.BookDetailTopAdapter
import com.idealfic.app.R
import app.ui.binding.BookDetailItemTopBinding
import app.model.BookDetailViewPagerInfo
import app.prediction.ViewFinder

class DetailTopViewPagerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: BookDetailItemTopBinding by lazy {
        val binding = BookDetailItemTopBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.book_detail_item_top_viewpager, this, false)
                .also { addView(it) })
        binding
    }

    /**
     * On a 1080 px wide screen this gives about 230 px of padding per side and an offset of about
     * 138 px.
     */
    private val padding by lazy { resources.displayMetrics.widthPixels * 0.213f }
    private val offset by lazy { resources.displayMetrics.widthPixels * 0.128f }

    lateinit var bookDetailViewPagerInfo: BookDetailViewPagerInfo
    var listener: ((Boolean) -> Unit)? = null
    var listenerSelect: ((Int) -> Unit)? = null

    // Pages shrink by 20% per page of distance from the centre (down to 0.8 to the right) and are pulled inwards
    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        val scaleFactor = if (position > 1.0f) {
            0.8f
        } else if (position < 0.0f) {
            1.0f + 0.2f * position
        } else {
            1.0f - 0.2f * position
        }
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        page.translationX = -offset * position
    }

    private val bookDetailRecommendAdapter by lazy {
        BookDetailTopAdapter()
    }

    fun setupViewPager() = with(binding) {
        (bookDetailItemTopVp.getChildAt(0) as RecyclerView).let { view ->
            view.setPadding(padding.toInt(), 0, padding.toInt(), 0)
            // With clipToPadding off, neighbouring pages are drawn inside the side padding instead
            // of being cut off.
            view.clipToPadding = false
        }

        bookDetailItemTopVp.setPageTransformer(pageTransformer)
        // Keeps one page on each side laid out so the peeking neighbours render.
        bookDetailItemTopVp.offscreenPageLimit = 1
        bookDetailItemTopVp.adapter = bookDetailRecommendAdapter
        bookDetailRecommendAdapter.setNewData(bookDetailViewPagerInfo.topBooks)

        bookDetailViewPagerInfo.topBooks?.let { topBooks ->
            val selectIndex = topBooks.indexOfFirst { book ->
                book.id == bookDetailViewPagerInfo.bookId?.toIntOrNull()
            }
            // indexOfFirst yields -1 when no id matches or bookId is null or not numeric;
            // ViewPager2 clamps that to the first page. The jump is not animated.
            bookDetailItemTopVp.setCurrentItem(selectIndex, false)
        }

        bookDetailRecommendAdapter.setOnItemClickListener { _, _, position ->
            if (bookDetailItemTopVp.currentItem != position) {
                bookDetailItemTopVp.setCurrentItem(position, true)
            }
        }


        bookDetailItemTopVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // If topBooks is null the callback receives 0.
                listenerSelect?.invoke(bookDetailViewPagerInfo.topBooks?.get(position)?.id ?: 0)
            }
        })
    }
}
