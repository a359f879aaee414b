/*
 * Draws each RankBook as a cover-only card in book_detail_item_top_card; unlike
 * BookDetailTopAdapter, it shows no score and registers no click.
 */
package app.framework.common.ui.bookdetail.topfans

import androidx.appcompat.widget.j_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.idealfic.app.R
import app.model.RankBook
import app.prediction.ViewFinder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookDetailRankTopAdapter() :
    BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {
    public override fun convert(helper: BaseViewHolder, item: RankBook) {
        val coverView = helper.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        // bookCover may be null, so a null url can be passed on; the request from j_2.g is
        // cross-faded into the cover view, tied by Glide.with to that view.
        j_2.g(
            com.bumptech.glide.Glide.with(coverView),
            item.bookCover?.vert,
            R.drawable.default_cover,
            R.drawable.place_holder_cover,
        ).transition(DrawableTransitionOptions.withCrossFade()).into(coverView)
    }
}
