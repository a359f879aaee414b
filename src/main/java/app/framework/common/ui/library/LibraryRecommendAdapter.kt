/*
 * Binds a list of Book items into recycler rows, setting each title and loading its vertical cover
 * with Glide, a placeholder, an error drawable and a cross-fade.
 */
package app.framework.common.ui.library

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.prediction.ViewFinder
import app.model.Book
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LibraryRecommendAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_library_recommend) {
    override fun convert(holder: BaseViewHolder, book: Book) {
        holder.setText(R.id.tv_book_name, book.bookName)
        // A null cover or null vertical URL is replaced by an empty string before loading.
        com.bumptech.glide.Glide.with(mContext).load(book.cover?.vert ?: "")
            .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.book_item_cover))
    }

    /**
     * The book id doubles as the stable row id, and a null item maps to 0.
     */
    override fun getItemId(position: Int): Long =
        (getItem(position)?.bookId ?: 0).toLong()
}
