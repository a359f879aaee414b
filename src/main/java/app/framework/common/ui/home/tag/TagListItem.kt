/*
 * Renders one book row of the tag list: name, intro, score, completion state, cover and up to five
 * tag chips. The caller must set book before calling bindBook or dispatching actions 5 and 6,
 * because it is lateinit. The layout is inflated on the first access to binding and added to this
 * FrameLayout. Tag chips from earlier binds are kept in a queue and reused.
 */
package app.framework.common.ui.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.h_2
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import java.util.Objects
import util.ToastUtils
import app.ui.binding.SearchItemBookBinding2
import com.bumptech.glide.Glide as ImageLoaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.search.model.SearchBook

/**
 * 标签
 * 包含书名、简介、标签
 */
class TagListItem : FrameLayout {
    constructor(context: Context) : super(context, null, 0)

    var listener: ((SearchBook) -> Unit)? = null   // 点击书籍回调
    /**
     * Called by dispatchAction with true for action 5 and false for action 6.
     */
    var visibleChangeListener: ((show: Boolean, book: SearchBook) -> Unit)? = null  // 显示隐藏回调

    var flItemClick: ((bookId: String, tagId: String) -> Unit)? = null

    lateinit var book: SearchBook
    // 数据绑定
    private val binding: SearchItemBookBinding2 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_tag_list, this, false)
        addView(view)
        SearchItemBookBinding2.bind(view)
    }

    /**
     * Holds chip TextViews taken out of the flow layout so that later bindBook calls reuse them
     * instead of inflating new ones.
     */
    private val recycledViews = ArrayDeque<View>()

    // 打印状态
    fun logState() {
        // Touching binding here inflates the layout if that has not happened yet.
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * 处理状态改变Action
     */
    fun dispatchAction(action: Int) {
        // Only actions 5 and 6 reach a listener; 0 to 4 and unknown values only read a view.
        when (action) {
            defaultState -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                Objects.toString(binding.root)
            }
            4 -> {
                Objects.toString(binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, book)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                Objects.toString(binding.root)
            }
        }
    }

    companion object {
        const val defaultState = 0
    }

    fun bindBook() {
        binding.searchItemBookName.text = book.name
        binding.searchItemBookIntro.text = book.intro
        // The score is shown only when it is above 0; for example, 8.46 is shown as "8.5".
        binding.bookScore.isVisible = book.bookScore > 0f
        binding.bookScore.text = String.format("%.1f", book.bookScore)

        // Status 2 gets the completed text and its background; any other status clears both.
        binding.searchItemBookState.text = if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)

        ImageLoaders.with(binding.searchItemBookCover)
            .load(book.cover?.vert)
            .apply((h_2.e(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.searchItemBookCover)

        setOnClickListener(MultiActionClickListener2(this, 14))

        val flowLayout = binding.searchItemBookFl
        if (book.tags.isBlank()) {
            flowLayout.isGone = true
        } else {
            flowLayout.isVisible = true
            val s = ToastUtils.wrapInList(book.tags.split(","))
                    .get(0)
            // The old chips are queued before removeAllViews; any that are not used below stay
            // queued for later binds.
            recycledViews += flowLayout.children
            flowLayout.removeAllViews()
            s.forEachIndexed { index, tag ->
                if (!tag.isBlank() && flowLayout.childCount <= 4) {  //  展示5个标签
                    // Queued chips are used first; a new one is inflated from item_book_tab_light
                    // only when the queue is empty.
                    val view = recycledViews.removeFirstOrNull() as TextView?
                            ?: LayoutInflater.from(context).inflate(R.layout.item_book_tab_light, flowLayout, false) as TextView
                    view.text = tag
                    view.setOnClickListener(TagItemClickListener(this, tag))
                    flowLayout.addView(view)
                }
            }
        }
    }
}
