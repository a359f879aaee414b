/*
 * Draws each BookDetailTopBook as a cover card with its score, and reports taps on the cover as
 * item child clicks of the adapter.
 */
package app.framework.common.ui.bookdetail.topfans

import androidx.appcompat.widget.j_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.idealfic.app.R
import app.model.BookDetailTopBook
import app.prediction.ViewFinder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookDetailTopAdapter :
    BaseQuickAdapter<BookDetailTopBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {
    public override fun convert(helper: BaseViewHolder, item: BookDetailTopBook) {
        val coverView = helper.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        j_2.g(
            com.bumptech.glide.Glide.with(coverView),
            item.vert,
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        ).transition(DrawableTransitionOptions.withCrossFade()).into(coverView)
        // The score is shown with one decimal in the default locale, for example 8.25 as "8.3" and
        // 7.0 as "7.0"; the label is hidden when the score is zero or below.
        helper.addOnClickListener(R.id.book_detail_cover_iv)
            .setText(R.id.item_book_score, String.format("%.1f", item.score))
            .setVisible(R.id.item_book_score, item.score > 0)
    }
}
