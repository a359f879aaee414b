/*
 * Shows one book as a grid cell with its cover, its name and a tag that is hidden when empty. The
 * caller sets book and the callbacks, then calls bind. The first bind inflates the layout into
 * this frame, and later binds reuse the same views. Each bind also installs a ClickRouter built
 * from this item as the click handler.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookItemBinding
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import app.model.StoreRecommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookGridItem constructor(context: Context) :
    FrameLayout(context, null, 0) {

    /**
     * Lazy, so inflate and addView run once per instance; repeated bind calls update the same
     * views instead of stacking new layouts.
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
            // A book without a vertical cover passes an empty string, and the two drawables are
            // handed over alongside the request.
            j_2.g(
                ImageLoader.with(cover),
                book.cover?.vert ?: "",
                R.drawable.default_cover,
                R.drawable.place_holder_cover
            ).transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
            name.text = book.bookName
            tag.text = book.bookTag
            // Uses isNotEmpty, not isNotBlank: "" hides the tag, but " " keeps an empty-looking
            // tag visible.
            tag.isVisible = book.bookTag.isNotEmpty()
        }

        // Set on every bind, replacing the previous listener, so the handler always refers to this
        // item.
        setOnClickListener(ClickRouter(this, 10))
    }


    companion object {
        /** The position ClickRouter kind 10 reads from the companion; positions start at 0. */
        const val DEFAULT_POSITION = 0
    }
}
