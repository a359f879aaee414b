/*
 * Binds a book into the same grid layout as the regular grid cell, for smaller placements. The
 * caller sets book, then calls bind, which fills in the cover, name and tag and installs a
 * MultiActionClickListener2 built from this item. The layout is inflated into this frame once, on
 * the first bind, and reused after that.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookItemBinding
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import app.model.StoreRecommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookGridSmallItem constructor(context: Context) :
    FrameLayout(context, null, 0) {

    /**
     * Inflated and added only on first access, so rebinding for a new book reuses these views.
     */
    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(
            R.layout.store_item_book_grid, this, false
        )
        addView(root)
        StoreBookItemBinding.bind(root)
    }

    lateinit var recommend: StoreRecommend

    lateinit var book: Book

    lateinit var sensorData: ItemSensorData

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun bind() {
        binding.apply {
            // A null vertical cover becomes an empty string before the load request is built.
            j_2.g(
                ImageLoader.with(cover),
                book.cover?.vert ?: "",
                R.drawable.default_cover,
                R.drawable.place_holder_cover
            ).transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
            name.text = book.bookName
            tag.text = book.bookTag
            // Checks only for an empty string, so a tag made of spaces stays visible.
            tag.isVisible = book.bookTag.isNotEmpty()
        }

        // Replaced on each bind, so the listener always wraps this item.
        setOnClickListener(MultiActionClickListener2(this, 12))
    }


}
