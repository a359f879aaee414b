/*
 * Binds books into item_home_more_book rows with BaseQuickAdapter. The trimmed intro, the name and
 * the subclass name go to text views, and the vertical cover is loaded with Glide using a
 * cross-fade.
 */
package app.framework.common.ui.home.discount

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.h_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.prediction.ViewFinder
import app.model.Book
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DiscountAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_home_more_book) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(R.id.home_item_book_desc, item.intro.trim())
            .setText(R.id.home_item_book_name, item.bookName)
            .setText(R.id.home_item_book_category, item.subclassName)
        holder.getView<AppCompatImageView>(R.id.home_item_book_cover)
            .apply {
                // Glide is bound to the image view's context, and default_cover is shown if the
                // load fails.
                com.bumptech.glide.Glide.with(context)
                    .load(item.cover?.vert)
                    .apply(
                        h_2.e(R.drawable.place_holder_cover)
                            .error(R.drawable.default_cover)
                    )
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .into(this)
            }
    }

    /**
     * A missing item or a null bookId gives the id 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.bookId?.toLong() ?: 0L
}
