/*
 * Binds each recommended book shown for an empty search to its row: title text, a cover image
 * loaded through Glide with a cross-fade, and a tag label.
 */
package app.framework.common.ui.search.result

import android.widget.ImageView
import androidx.appcompat.widget.j_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.model.Book
import app.prediction.ViewFinder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SearchEmptyRecommendAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_empty_search_recommend) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, but each one must be a Book, or this cast throws
        // ClassCastException.
        item as Book
        holder.setText(com.inmobi.ads.R.id.title, item.bookName)
        // A missing cover or vertical cover URL is passed on as an empty string, together with the
        // default and placeholder cover drawables.
        j_2.g(com.bumptech.glide.Glide.with(mContext), item.cover?.vert ?: "", R.drawable.default_cover,
            R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.cover))
        // setGone shows the tag only when bookTag is non-empty, so an empty tag takes no space.
        holder.setText(R.id.book_tag, item.bookTag)
            .setGone(R.id.book_tag, item.bookTag.isNotEmpty())
    }
}
