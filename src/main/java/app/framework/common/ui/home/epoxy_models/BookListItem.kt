/*
 * Shows one book as a store list row with cover, name, intro, subclass name, tag and score, and
 * passes taps to a listener the caller sets. The caller must set recommend, sensorData and book
 * before calling bind. bind reads all three lateinit fields, so an unset one throws
 * UninitializedPropertyAccessException. The layout is inflated lazily, on the first use of binding
 * inside bind.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.j_2
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookCategoryItemBinding
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import app.model.StoreRecommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookListItem(context: Context) : FrameLayout(context, null, 0) {


    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData

    lateinit var book: Book

    var visibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null

    @JvmField var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null


    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the child is added once,
     * on first access.
     */
    private val binding: StoreBookCategoryItemBinding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.store_item_book_list, this, false)
        addView(root)
        StoreBookCategoryItemBinding.bind(root)
    }


    // Fills the views from the current book.
    fun bind() {

        // Falls back to an empty string when cover or its vert is null, then applies a crossfade
        // before loading into the cover view.
        j_2.g(
            ImageLoader.with(binding.storeItemBookCover), book.cover?.vert ?: "",
            R.drawable.default_cover, R.drawable.place_holder_cover
        ).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookCover)



        binding.storeItemBookName.text = book.bookName
        binding.storeItemBookDesc.text = book.intro
        binding.storeItemBookCategoryName.text = book.subclassName
        binding.bookTag.text = book.bookTag

        // A score of zero or less hides the view. A score of 4.57 shows "4.6", with the decimal
        // separator of the default locale.
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)

        binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE

        // Each bind replaces the earlier click handler. The listener is read at tap time, so one
        // set after bind still takes effect.
        setOnClickListener {
            listener?.invoke(book, recommend, "book_cover", sensorData)
        }


    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
