/*
 * Shows one recommended book as a grid cell with cover, name and an optional tag, and forwards
 * taps and visibility changes to callbacks set by its owner. The book, recommend and sensorData
 * fields are lateinit. They must be assigned before bindData runs, and before dispatchEvent
 * receives types 3 to 6, which pass sensorData to the callbacks. Every callback receives
 * sensorData along with its flag or book.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.idealfic.app.R
import app.ui.binding.BookItemBinding2
import java.util.Objects
import app.model.Book
import app.model.Recommend
import app.prediction.ViewFinder

@SuppressLint("ViewConstructor")
class DetailRecommendBookItem(
    context: Context
) : FrameLayout(context, null, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private val binding: BookItemBinding2 by lazy {
        BookItemBinding2.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_book_detail_grid, this, false)
                .also { addView(it) }
        )
    }

    var listener: ((Book, Recommend, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData

    // region dispatching

    /**
     * Handles a visibility state: 3 and 4 report full visibility, 5 and 6 partial visibility.
     */
    fun dispatchEvent(eventType: Int) {
        // Types 0 to 2 fire no callback, and values outside 0 to 6 do nothing.
        when (eventType) {
            0 -> Objects.toString(rootView)
            1 -> Objects.toString(binding.root)
            2 -> Objects.toString(binding.root)
            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
        }
    }

    // endregion

    fun bindData() {
        // A null cover or null vert falls back to an empty string model. place_holder_cover shows
        // while loading and default_cover when the load fails, with a cross-fade on success.
        com.bumptech.glide.Glide.with(binding.bookItemCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookItemCover)

        binding.bookItemName.text = book.bookName
        binding.bookAddText.text = book.bookTag
            // The tag row collapses when bookTag is empty, so it takes no space.
            binding.bookAddText.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE

        // The lambda reads book, recommend and sensorData at tap time, so reassigning them later
        // changes what the next tap reports.
        binding.root.setOnClickListener {
            listener?.invoke(book, recommend, sensorData)
        }
    }

    // Only reads the views; nothing is logged.
    fun logState() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

}
