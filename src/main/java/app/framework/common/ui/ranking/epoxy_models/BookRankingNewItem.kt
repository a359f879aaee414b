/*
 * Shows one book in a ranking list: its cover, title, subcategory, score, a 1-based rank badge and
 * up to three tag chips. Epoxy sets the props and callbacks, then calls useProps, which binds
 * everything and rebuilds the tag chips. Chips removed on one bind go into recycledViews and are
 * reused on later binds instead of being inflated again. Clicking a chip sends its text to
 * mFlItemClick, and clicking the item sends the book and rankPosition to listener.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.j_2
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.binding.RankingBookItemBinding2 as RankingItemBookBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader
import app.model.RankBook
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BookRankingNewItem(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * Receives the clicked book as its receiver, with its zero-based rank as the argument.
     */
    @set:CallbackProp
    var listener: (RankBook.(Int) -> Unit)? = null

    // 书籍头部标签点击事件
    @set:CallbackProp
    var mFlItemClick: (String.() -> Unit)? = null

    @set:ModelProp
    lateinit var book: RankBook

    // 设置当前排行
    @set:ModelProp
    var rankPosition: Int = DEFAULT_POSITION

    /**
     * Callback that takes a string receiver, a visibility flag and a position.
     */
    @set:CallbackProp
    var visibleChangeListener: (String.(Boolean, pos: Int) -> Unit)? = null

    private val binding by lazy {
        RankingItemBookBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Pool of tag TextViews detached on earlier binds, waiting to be reused.
     */
    private val recycledViews = ArrayDeque<View>()

    @SuppressLint("SetTextI18n")
    @AfterPropsSet
    fun useProps() {

        j_2.g(
            ImageLoader.with(binding.cover),
            book.bookCover?.vert,
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.title.text = book.name
        binding.sort.text = book.subCategory
        // Shows one decimal, so 7.46 becomes "7.5". A score of 0 or less hides the view.
        binding.score.text = String.format("%.1f", book.score)
        binding.score.isVisible = book.score > 0.0
        // The rank shown is 1-based: rankPosition 0 shows "1".
        binding.rank.text = (rankPosition + 1).toString()
        // The first three ranks each get their own badge background, and every later rank shares
        // one plain background.
        when (rankPosition) {
            0 -> binding.rank.setBackgroundResource(R.drawable.ic_item_ranking_book_1)
            1 -> binding.rank.setBackgroundResource(R.drawable.ic_item_ranking_book_2)
            2 -> binding.rank.setBackgroundResource(R.drawable.ic_item_ranking_book_3)
            else -> binding.rank.setBackgroundResource(R.drawable.bg_rank_solid_33020103_left4_right10)
        }
       if (book.bookTags.isNotBlank()) {
            binding.flowLayout.visibility = View.VISIBLE
            // Splits the tags on commas. Blank pieces are skipped, and the childCount <= 2 check
            // stops after three chips. For "a,,b,c,d", for example, the chips are a, b and c.
            val tags = book.bookTags.split(",")
            val flowLayout = binding.flowLayout
            // Moves the current chips into the pool before removeAllViews detaches them, so they
            // can be added back below without being inflated again.
            recycledViews += flowLayout.children  // 收集所有子视图
            flowLayout.removeAllViews()
            tags.forEachIndexed { index, s ->
                if (s.isNotBlank() && flowLayout.childCount <= 2) {

                    // Takes a pooled chip first and inflates a new one only when the pool is
                    // empty.
                    val textView = recycledViews.removeFirstOrNull() as TextView? ?: LayoutInflater.from(context)
                        .inflate(R.layout.ranking_item_book_tab, flowLayout, false) as TextView

                    textView.text = s
                    textView.setOnClickListener { mFlItemClick?.invoke(s) }
                    flowLayout.addView(textView)
                }
            }
        } else {
            // With no tags, the layout is hidden and its old chips stay in it without going to the
            // pool.
            binding.flowLayout.visibility = View.GONE

        }

        // Reset on every bind, so the listener reports this bind's book and rank.
        setOnClickListener { listener?.invoke(book, rankPosition) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
