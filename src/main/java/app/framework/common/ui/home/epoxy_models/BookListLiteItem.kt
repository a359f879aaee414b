/*
 * Shows one book as a compact store row with cover, name, subclass name and tag, and passes taps
 * to a listener the caller sets. It has no intro or score. recommend, sensorData and book must all
 * be set before bind, or reading the lateinit fields throws. The layout is inflated and added as a
 * child on the first use of binding.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookItemBinding3
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import app.model.StoreRecommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {


    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData

    lateinit var book: Book

    var visibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null


    /**
     * The view is inflated unattached and added manually, once, inside the lazy initializer.
     */
    private val binding: StoreBookItemBinding3 by lazy {
        val root =
            LayoutInflater.from(context).inflate(R.layout.store_item_book_list_lite, this, false)
        addView(root)
        StoreBookItemBinding3.bind(root)
    }


    // Fills the views from the current book.
    fun bind() {

        // A null cover or vert becomes an empty string before loading, and the image fades in with
        // a crossfade.
        j_2.g(
            ImageLoader.with(binding.storeItemBookCover),
            book.cover?.vert ?: "",
            R.drawable.default_cover, R.drawable.place_holder_cover
        ).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookCover)



        binding.storeItemBookName.text = book.bookName
        binding.storeItemBookCategory.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // The tag row is hidden when the tag text is empty.
        binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE


        // The tap label is "book_cover", the same as in BookListItem.
        setOnClickListener {
            listener?.invoke(book, recommend, "book_cover", sensorData)
        }


    }
}
