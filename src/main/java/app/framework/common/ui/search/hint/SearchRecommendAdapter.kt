/*
 * Binds each SearchBook into a recommendation row showing the title, the cover, a rank badge, the
 * score and the category. The cover request is built from Glide and finished with a cross-fade
 * into the row's ImageView. The badge depends on the row's adapter position. The first three rows
 * get their own backgrounds and the rest share one, while the badge text is the position plus one.
 */
package app.framework.common.ui.search.hint

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.j_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.prediction.ViewFinder
import app.search.model.SearchBook

class SearchRecommendAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(
    R.layout.item_search_recommend) {

    override fun convert(holder: BaseViewHolder, item: SearchBook) {
        holder.setText(R.id.title, item.name)
        // A missing cover or a missing vertical image becomes an empty string, passed on with the
        // two drawable resources.
        j_2.g(
            com.bumptech.glide.Glide.with(mContext),
            item.cover?.vert ?: "",
            R.drawable.default_cover, R.drawable.place_holder_cover
        )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.cover))
        holder.getView<TextView>(R.id.book_tag).let {
            // Positions 0, 1 and 2 get distinct badges; position 4, for example, uses the shared
            // background and shows "5".
            it.background = when (holder.bindingAdapterPosition) {
                0 -> mContext.getDrawable(R.drawable.search_recommend_subscript_one)
                1 -> mContext.getDrawable(R.drawable.search_recommend_subscript_two)
                2 -> mContext.getDrawable(R.drawable.search_recommend_subscript_three)
                else -> mContext.getDrawable(R.drawable.bg_rank_solid_33020103_left4_right10)
            }
        }
        holder.setText(R.id.book_tag, "${holder.bindingAdapterPosition + 1}")
            .setGone(R.id.book_score, item.bookScore > 0f)
            .setText(R.id.book_score, String.format("%.1f", item.bookScore))
            .setText(R.id.search_recommend_book_category, item.subclassName)
    }
}
