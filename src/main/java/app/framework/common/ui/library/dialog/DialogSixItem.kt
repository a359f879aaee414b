/*
 * Renders a single book card with a title, book name, cover and an add-to-library button. The
 * caller assigns book, sensorData, title and inLib, and then calls refreshViews to push them into
 * the views. Taps on the button and on the card both go to listener with the same book and
 * sensorData. The card layout is inflated lazily the first time the binding is touched.
 */
package app.framework.common.ui.library.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import app.framework.common.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as DrawableCrossFadeOptions
import app.model.Book
import app.ui.binding.BookCardBinding
import com.idealfic.app.R

class DialogSixItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * The layout is inflated against this view without attaching, so it gets this view's layout
     * params, and is then added as a child.
     */
    private val binding: BookCardBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_user_action_dialog_book, this, false)
            .also { addView(it) }
            .let { BookCardBinding.bind(it) }
    }

    @JvmField var listener: ((View, Book, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, String) -> Unit)? = null
    /**
     * Must be assigned before refreshViews, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData
    var title: String = ""
    var inLib = false

    /**
     * Can be called again after the fields change; each call rebinds both click handlers, so the
     * callbacks always receive the current book.
     */
    fun refreshViews() {
        binding.tvTitle.text = title
        binding.bookName.text = book.bookName
        binding.btnAddLibrary.text =
            context.getString(if (inLib) R.string.reader_setting_added else R.string.reader_setting_add_library)
        // A book already in the library shows the added label on a disabled button, so that click
        // cannot fire.
        binding.btnAddLibrary.isEnabled = !inLib
        binding.btnAddLibrary.setOnClickListener {
            listener?.invoke(it, book, sensorData)
        }
        binding.root.setOnClickListener { listener?.invoke(it, book, sensorData) }

        // Glide is bound to the cover view, and an empty string is passed when cover or vert is
        // null. A failed load shows default_cover, and the image cross-fades in.
        Glide.with(binding.bookCover)
            .load(book.cover?.vert ?: "")
            .apply(
                androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableCrossFadeOptions.withCrossFade())
            .into(binding.bookCover)
    }

    /** The generated model sets the click callback through this setter; Java handlers read the field. */
    fun setListener(listener: ((View, Book, ItemSensorData) -> Unit)?) {
        this.listener = listener
    }

    companion object {
        /** The value ClickRouter kind 12 reads from the companion; the item has no settings. */
        const val DEFAULT_VALUE = 0
    }
}
