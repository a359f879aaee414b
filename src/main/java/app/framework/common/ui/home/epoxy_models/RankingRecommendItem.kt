/*
 * Renders a StoreRecommend's books as a ranked grid that scrolls sideways, each cell showing
 * cover, title, score, category and a rank badge derived from its position. Setting recommend and
 * calling refresh rebuilds the layout manager sized to the list, reattaches the click listener and
 * submits the books through a diff that treats position as part of identity, so badges follow any
 * reordering. Clicks look the book up in recommend.books by position and pass its id and the whole
 * recommend to listener; unbind detaches the click listener.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import decoration.HorizontalSpaceItemDecoration
import com.bumptech.glide.Glide as GlideApp
import app.model.Book
import app.model.StoreRecommend
import app.ui.widget.GravitySnapHelper
import elritix.io.component.widget.NestedScrollableHost

class RankingRecommendItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollableHost(context, attrs) {
    private val recyclerView = RecyclerView(context, attrs)
    lateinit var recommend: StoreRecommend
    var listener: ((bookId: String, recommend: StoreRecommend) -> Unit)? = null
    private val adapter = Adapter(context)
    private val itemTouchListener by lazy { ItemClickListener(this) }

    init {
        addView(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        val spacing = HorizontalSpaceItemDecoration.Builder()
        spacing.leftPadding = 20
        spacing.rightPadding = 20
        spacing.topPadding = 12
        spacing.bottomPadding = 0
        spacing.horizontalSpacing = 20
        spacing.verticalSpacing = 16
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing))
        recyclerView.clipToPadding = true
        // Attached once in init, so it stays with the RecyclerView across refreshes even though
        // the layout manager is replaced each time.
        GravitySnapHelper(Gravity.START, true).attachToRecyclerView(recyclerView)
    }

    fun refresh() {
        // In a horizontal grid the span count is the number of rows, capped at 5: 12 books give 5
        // rows and 3 columns, filled top to bottom so positions 0 to 4 form the first column,
        // while 3 books give a single column of 3. An empty list yields a span count of 0, which
        // GridLayoutManager rejects with an exception, so refresh needs at least one book.
        recyclerView.layoutManager = GridLayoutManager(context, recommend.books.size.coerceAtMost(5), GridLayoutManager.HORIZONTAL, false)
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
        // The scroll offset is not reset here, so the grid keeps its current horizontal position
        // after new data arrives.
        adapter.setNewDiffData(ItemDiffCallback(recommend.books), true)
    }

    fun unbind() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }

    private class ItemClickListener(private val ranking: RankingRecommendItem) : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // bookId is passed on as a String; with a null listener the click does nothing.
            ranking.listener?.invoke(ranking.recommend.books[position].bookId.toString(), ranking.recommend)
        }
    }

    private class Adapter(context: Context) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.home_trending_item_book) {
        override fun convert(holder: BaseViewHolder, book: Book) {
            holder.getView<ImageView>(R.id.item_book_iv).let {
                GlideApp.with(it)
                        .load(book.cover?.vert)
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(it)
            }
            // Rank number, badge background and score colour all come from bindingAdapterPosition,
            // so a cell must be rebound whenever its position changes. The score is hidden at zero
            // or below and formatted to one decimal in the default locale, e.g. 8.46 shows as 8.5.
            holder.setText(R.id.item_book_title, book.bookName)
                    .setVisible(R.id.item_book_score, book.score > 0)
                    .setText(R.id.item_book_score, String.format("%.1f", book.score))
                    .setText(R.id.item_book_sort, book.subclassName)
                    .setText(R.id.item_book_rank, (holder.bindingAdapterPosition + 1).toString())
                    .setBackgroundRes(R.id.item_book_rank, when (holder.bindingAdapterPosition) {
                        0 -> R.drawable.search_recommend_subscript_one
                        1 -> R.drawable.search_recommend_subscript_two
                        2 -> R.drawable.search_recommend_subscript_three
                        else -> R.drawable.bg_rank_solid_33020103_left4_right10
                    })
                    .setTextColor(R.id.item_book_score, when (holder.bindingAdapterPosition) {
                        0 -> Color.parseColor("#FFFF9200")
                        1 -> Color.parseColor("#FFFF9200")
                        2 -> Color.parseColor("#FFFF9200")
                        else -> Color.parseColor("#FFA3A1A6")
                    })
        }
    }

    private class ItemDiffCallback(list: List<Book>) : BaseQuickDiffCallback<Book>(list) {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            // Requiring the same index makes a book that moved count as a different item, so
            // DiffUtil removes and reinserts it and its rank badge is rebound; indexOf uses equals
            // and returns the first match.
            return oldItem.bookId == newItem.bookId && oldList.indexOf(oldItem) == newList.indexOf(newItem)
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.bookName == newItem.bookName
                    && oldItem.subclassName == newItem.subclassName
                    && oldItem.authorName == newItem.authorName
                    && oldItem.cover?.vert == newItem.cover?.vert
                    && oldItem.score == newItem.score
                    && oldList.indexOf(oldItem) == newList.indexOf(newItem)
        }
    }
}
