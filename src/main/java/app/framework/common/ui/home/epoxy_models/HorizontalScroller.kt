/*
 * Shows a StoreRecommend's books as one horizontally scrolling row inside a NestedScrollableHost,
 * each item with a cover, a title and an optional tag badge. A caller sets recommend (and
 * listener, if it wants clicks), then calls refresh, which hands the books to the adapter through
 * a diff keyed by bookId; unbind detaches the touch listener again. Clicks are resolved against
 * recommend.books by adapter position, so recommend must still hold the list last passed to
 * refresh.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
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
import elritix.io.component.widget.NestedScrollableHost

class HorizontalScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollableHost(context, attrs) {
    private val recyclerView = RecyclerView(context, attrs)
    lateinit var recommend: StoreRecommend
    var listener: ((bookId: String, recommend: StoreRecommend) -> Unit)? = null
    private val adapter = Adapter(context)
    /**
     * Created on first use and then kept, so refresh and unbind always remove the same instance;
     * removing before adding in refresh keeps at most one copy attached however often refresh
     * runs.
     */
    private val itemTouchListener by lazy { ItemClickListener(this) }

    init {
        addView(recyclerView)
        recyclerView.adapter = adapter
        // With no item animator, diff updates are applied without the default change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spacing = HorizontalSpaceItemDecoration.Builder()
        spacing.leftPadding = 20
        spacing.rightPadding = 20
        spacing.topPadding = 12
        spacing.bottomPadding = 0
        spacing.horizontalSpacing = 12
        spacing.verticalSpacing = 0
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing))
        recyclerView.clipToPadding = true
    }

    fun refresh() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
        // recommend must be assigned before this call, because reading an uninitialized lateinit
        // property throws UninitializedPropertyAccessException.
        adapter.setNewDiffData(ItemDiffCallback(recommend.books), true)
        // Jumps back to the first book, so a newly submitted list never opens at the previous
        // scroll offset.
        recyclerView.scrollToPosition(0)
    }

    fun unbind() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }

    private class ItemClickListener(private val scroller: HorizontalScroller) : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // bookId is converted to a String for the listener; with a null listener the click
            // does nothing.
            scroller.listener?.invoke(scroller.recommend.books[position].bookId.toString(), scroller.recommend)
        }
    }

    private class Adapter(context: Context) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_channel_free_book) {
        override fun convert(holder: BaseViewHolder, book: Book) {
            // A null cover passes a null model to Glide, which then shows the error drawable
            // because no fallback is set; the placeholder covers the time while a real cover
            // loads.
            holder.getView<ImageView>(R.id.item_ranking_book_cover).let {
                GlideApp.with(it)
                        .load(book.cover?.vert)
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(it)
            }
            // The tag badge is visible only for a non-blank tag; a null tag makes the comparison
            // false and hides it.
            holder.setText(R.id.item_ranking_book_title, book.bookName)
                    .setVisible(R.id.add_on_icon, book.bookTag?.isNotBlank() == true)
                    .setText(R.id.add_on_icon, book.bookTag)
        }
    }

    /**
     * Books are matched by bookId. Only the fields listed below count as a content change.
     */
    private class ItemDiffCallback(list: List<Book>) : BaseQuickDiffCallback<Book>(list) {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.bookId == newItem.bookId
        }

        /**
         * Also compares subclassName, authorName and score, which this adapter does not display,
         * so a change there still rebinds the row, while a change in any Book field not listed
         * leaves the row untouched.
         */
        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.bookName == newItem.bookName
                    && oldItem.subclassName == newItem.subclassName
                    && oldItem.authorName == newItem.authorName
                    && oldItem.cover?.vert == newItem.cover?.vert
                    && oldItem.score == newItem.score
                    && oldItem.bookTag == newItem.bookTag
        }
    }
}
