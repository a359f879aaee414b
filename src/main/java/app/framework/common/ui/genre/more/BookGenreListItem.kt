/*
 * A FrameLayout row for one SearchBook in a genre's book list, showing cover, name, trimmed intro,
 * score, a completed badge and up to five tag chips. bind() fills every view from book, so book
 * must be set first. Because rows are reused, each conditional view is written on both branches.
 * dispatchEvent forwards visibility events 5 and 6 to visibleChangeListener.
 */
package app.framework.common.ui.genre.more

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.j_2
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.ClickActionListener
import com.idealfic.app.R
import app.ui.binding.SearchBookItemBinding
import com.bumptech.glide.Glide
import app.search.model.SearchBook
import styles.CoverStyle

@SuppressLint("ViewConstructor")
class BookGenreListItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Inflated on first access and added to this view once; every later access reuses the same
     * binding.
     */
    private val binding: SearchBookItemBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_genre_book, this, false).also {
            addView(it)
        }.let {
            SearchBookItemBinding.bind(it)
        }
    }

    @JvmField var listener: Function1<SearchBook, Unit>? = null

    /**
     * 标签事件
     */
    @JvmField
    var flItemClick: Function2<String, String, Unit>? = null

    /**
     * 可见性
     */
    var visibleChangeListener: Function2<Boolean, SearchBook, Unit>? = null

    /**
     * 书籍模型
     */
    lateinit var book: SearchBook

    /**
     * 回收池
     */
    private val viewPool = ArrayDeque<View>()

    fun clearState() {
        binding.root.toString()
        System.identityHashCode(this)
    }

    /**
     * Only events 5 and 6 reach a listener, passing true or false with the bound book, which must
     * already be set or the lateinit access throws.
     */
    fun dispatchEvent(event: Int) {
        when (event) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                rootView.toString()
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                binding.root.toString()
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                binding.root.toString()
            }

            3 -> {
                binding.root.toString()
            }

            4 -> {
                binding.root.toString()
            }

            /**
             * 可见状态
             */
            5 -> {
                visibleChangeListener?.invoke(true, book)
                binding.root.toString()
            }

            /**
             * 不可见状态
             */
            6 -> {
                visibleChangeListener?.invoke(false, book)
                binding.root.toString()
            }
        }
    }

    fun bind() {
        // 封面
        j_2.g(
            Glide.with(binding.genreItemBookCover), book.cover?.vert ?: "",
            R.drawable.default_cover, R.drawable.place_holder_cover
        )
            .transform(CoverStyle.create())
            .into(binding.genreItemBookCover)
        binding.genreItemBookName.text = book.name

        binding.genreItemBookDesc.text = book.intro.trim()

        // 评分
        binding.bookScore.isVisible = book.bookScore > 0f
        binding.bookScore.text = String.format("%.1f", book.bookScore)

        // 完结状态
        binding.searchItemBookState.text =
            if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(
            if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent
        )

        // 标签
        binding.searchItemBookFl.run {
            if (!book.tags.isBlank()) {
                isVisible = true
                // Current chips move into viewPool before the container is emptied, so existing
                // TextViews are reused rather than inflated again. The cast below relies on every
                // pooled child being a TextView.
                viewPool.addAll(children)
                removeAllViews()
                book.tags.split(",").forEachIndexed { index, tag ->
                    if (tag.isNotBlank() && childCount <= 4) {
                        val tv = (viewPool.removeFirstOrNull() as TextView?)
                            ?: LayoutInflater.from(context)
                                .inflate(R.layout.item_book_tab_light, this, false) as TextView
                        tv.text = tag
                        tv.setOnClickListener(ClickActionListener(this@BookGenreListItem, tag, 1))
                        addView(tv)
                    }
                }
            } else {
                isGone = true
            }
        }

        setOnClickListener(ActivityCenterClickListener(this, 7))
    }

    companion object {
        /**
         * 默认索引
         */
        const val defaultIndex = 0
    }

    /** The model's setter for [flItemClick], a plain field so that the click listener can read it. */
    fun setFlItemClick(listener: Function2<String, String, Unit>?) {
        flItemClick = listener
    }
}
