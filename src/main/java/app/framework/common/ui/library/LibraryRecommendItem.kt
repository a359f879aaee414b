/*
 * Shows one recommended Book's title and cover in a FrameLayout it inflates into itself, and
 * reports taps with that Book and its Recommend. Callers must assign book and recommend before
 * calling bind(), because both are lateinit and bind reads them. The first bind() triggers the
 * lazy binding, which inflates the row layout and adds it as this view's only child. Listeners are
 * plain nullable function fields the owner sets.
 */
package app.framework.common.ui.library

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.BookItemBinding
import app.prediction.ViewFinder
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LibraryRecommendItem(context: Context) :
    FrameLayout(context, null, 0) {

    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData
    /**
     * Lazy, so inflating and addView run once, on first access. The layout is inflated with
     * attachToRoot false and then added explicitly.
     */
    private val binding by lazy {
        BookItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_library_recommend, this, false)
                .also {
                    addView(it)
                })
    }
    var listener: ((Book, Recommend) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, start_time: String, end_time: String) -> Unit)? =
        null


    fun bind() {
        with(binding) {
            bookName.text = book.bookName

            com.bumptech.glide.Glide.with(bookCover).load(book.cover?.vert ?: "")
                .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bookCover)

            // The lambda reads book and recommend when the tap happens, so reassigning them later
            // changes what is reported.
            setOnClickListener { listener?.invoke(book, recommend) }
        }
    }
    companion object {
        const val DEFAULT_STATE = 0
    }
}
