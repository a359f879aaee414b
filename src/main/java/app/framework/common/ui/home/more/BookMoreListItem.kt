/*
 * Renders one book row in the home "more" list from the book field. render fills the cover, name,
 * intro, score, tag, completion state and up to four category tags, and sets click listeners. book
 * must be set before render because it is lateinit. The row layout is inflated and attached on the
 * first access to binding. Tag views removed at each render are queued and reused before any new
 * ones are inflated.
 */
package app.framework.common.ui.home.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.j_2
import androidx.core.view.children
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.BookItemBinding3
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookMoreListItem : FrameLayout {
    lateinit var sensorData: ItemSensorData
    lateinit var book: Book
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_more_book, this, false)
        addView(view)
        BookItemBinding3.bind(view)
    }
    var listener: ((Book, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, Book, ItemSensorData) -> Unit)? = null
    /**
     * Refilled from the category layout's old children at each render; any left unused stay queued
     * for later renders.
     */
    private val recycledTabViews = ArrayDeque<View>() //可复用的标签视图
    var mFlItemClick: ((String) -> Unit)? = null

    constructor(context: Context) : super(context, null, 0)

    fun render() {
        j_2.g(
            ImageLoader.with(binding.homeItemBookCover),
            book.cover?.vert.orEmpty(),
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.homeItemBookCover)

        binding.homeItemBookName.text = book.bookName

        binding.homeItemBookDesc.text = book.intro.trim()

        // One decimal place, e.g. 4.56 shows as 4.6; a score of zero or below hides the view.
        binding.homeItemBookScore.text = String.format("%.1f", book.score)
        binding.homeItemBookScore.visibility = if (book.score <= 0) View.GONE else View.VISIBLE

        binding.bookAddText.text = book.bookTag
        binding.bookAddText.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE

        // Only status 2 gets the text and background; every other status sets empty text and a
        // transparent background, so a reused row drops them.
        binding.searchItemBookState.text =
            if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(
            if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)

        //tab
        if (!book.tags.isBlank()) {
            binding.homeItemBookCategory.visibility = View.VISIBLE
            val tagsList: List<String> = book.tags.split(",")
            val categoryLayout = binding.homeItemBookCategory
            recycledTabViews.addAll(categoryLayout.children)
            categoryLayout.removeAllViews()
            // The childCount check admits counts 0 to 3, so at most four tags are shown. For
            // "a,,b,c,d,e", the blank entry is skipped, a, b, c and d are added, and e is dropped.
            tagsList.forEach { tab ->
                if (!tab.isBlank() && categoryLayout.childCount <= 3) {
                    val itemView = recycledTabViews.removeFirstOrNull() as TextView?
                        ?: LayoutInflater.from(context)
                            .inflate(R.layout.item_book_tab_light, categoryLayout, false) as TextView
                    itemView.text = tab
                    itemView.setOnClickListener(BookMoreClickListener(this, tab))
                    categoryLayout.addView(itemView)
                }
            }
        } else {
            binding.homeItemBookCategory.visibility = View.GONE
        }

        //点击事件
        binding.root.setOnClickListener(DispatchingClickListener(this, 16))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
