/*
 * Recycler adapter for the dialog's recommended-book list; each item is cast to Book and fills the
 * name, cover, tag, score and category views of item_dialog_recommend_book.
 */
package app.framework.common.ui.rewards.dialog

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book

class RecommendBookAdapter(bookList: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_dialog_recommend_book, bookList) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a Book throws ClassCastException.
        val book = item as Book
        holder.setText(R.id.book_item_name, book.bookName)
        ImageLoader.with(holder.itemView).load(book.cover?.vert ?: "")
            .placeholder(R.drawable.placeholder_gray)
            .error(R.drawable.default_cover)
            .into(holder.getView<ImageView>(R.id.book_item_cover))

        holder.setText(R.id.book_tag, book.bookTag)
            .setGone(R.id.book_tag, false)
            .setGone(R.id.book_score, book.score > 0)
            .setText(R.id.book_score, String.format("%.1f", book.score))
            .setText(R.id.book_item_book_category, book.subclassName)
    }
}
