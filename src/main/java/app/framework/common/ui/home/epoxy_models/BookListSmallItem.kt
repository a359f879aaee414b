/*
 * Shows one book as a small store row with the same fields and rules as BookListItem: cover, name,
 * intro, subclass name, tag and score. Only the layout differs, along with the tap label, which is
 * "cover". book, recommend and sensorData must be set before bind, since reading an unset lateinit
 * field throws. The layout is inflated lazily and added as the single child.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookItemBinding4
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import app.model.StoreRecommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookListSmallItem(context: Context) : FrameLayout(context, null, 0) {


    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData

    lateinit var book: Book

    var visibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null


    private val binding: StoreBookItemBinding4 by lazy {
        val root =
            LayoutInflater.from(context).inflate(R.layout.store_item_book_list_small, this, false)
        addView(root)
        StoreBookItemBinding4.bind(root)
    }


    // Fills the views from the current book.
    fun bind() {

        // A null cover or vert is replaced by an empty string, and the image is loaded into the
        // cover view with a crossfade.
        j_2.g(
            ImageLoader.with(binding.storeItemBookCover), book.cover?.vert ?: "",
            R.drawable.default_cover, R.drawable.place_holder_cover
        ).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookCover)



        binding.storeItemBookName.text = book.bookName
        binding.storeItemBookDesc.text = book.intro
        binding.storeItemBookCategoryName.text = book.subclassName
        binding.bookTag.text = book.bookTag

        // The score is shown only when positive. For example, 3.04 is shown as "3.0", formatted
        // with the default locale.
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)

        binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE

        setOnClickListener {
            // Each bind sets a new click handler, and the listener is looked up when the tap
            // happens.
            listener?.invoke(book, recommend, "cover", sensorData)
        }

    }
}
