/*
 * Draws one recommended book card with a title, the book name, a cover loaded by Glide and an
 * add-to-library button. The host assigns book, recommend, sensorData, inLib and text, then calls
 * bindViews. It fills the views and wires both the button and the whole card to one listener,
 * passing the clicked view so the receiver can tell them apart.
 */
package app.framework.common.ui.library.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.BookCardBinding
import com.bumptech.glide.Glide as GlideApp
import app.model.Book
import app.model.Recommend

@SuppressLint("ViewConstructor")
class RecommendDialogSixItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_INT = 0
    }

    var listener: ((View, Book, Recommend, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null

    /**
     * Must be set before bindViews runs, or reading it throws
     * UninitializedPropertyAccessException; the same holds for recommend and sensorData.
     */
    lateinit var book: Book
    lateinit var recommend: Recommend
    var inLib: Boolean = false
    lateinit var sensorData: ItemSensorData
    var text = ""

    /**
     * First access inflates the card layout and adds it as a child, so later bindViews calls reuse
     * the same views.
     */
    private val binding by lazy {
        BookCardBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_user_action_dialog_book, this, false).also { addView(it) })
    }

    fun bindViews() {
        binding.tvTitle.text = text
        binding.bookName.text = book.bookName
        binding.btnAddLibrary.text = context.getString(
            if (inLib) R.string.reader_setting_added else R.string.reader_setting_add_library
        )
        // Once the book is in the library, the button shows the added text and is disabled, so it
        // sends no clicks.
        binding.btnAddLibrary.isEnabled = !inLib
        binding.btnAddLibrary.setOnClickListener {
            listener?.invoke(it, book, recommend, sensorData)
        }
        binding.root.setOnClickListener {
            listener?.invoke(it, book, recommend, sensorData)
        }
        GlideApp.with(binding.bookCover).load(book.cover?.vert ?: "")
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookCover)
    }
}
