/*
 * Fills the cover header of a book's detail page with title, category, rating, serial status and
 * an age-class icon. ModelBookInfoBindingModel_ holds the Book; its bind sets view.book and then
 * calls bindData, which reads that field. The layout is inflated on the first access to binding.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.BookDetailInfoBinding
import app.model.Book
import app.prediction.ViewFinder

@SuppressLint("ViewConstructor")
class DetailCoverHeaderItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: BookDetailInfoBinding by lazy {
        BookDetailInfoBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.book_detail_item_book_cover_header, this, false)
                .also { addView(it) }
        )
    }
    var listener: (() -> Unit)? = null
    lateinit var book: Book

    fun bindData() {
        binding.title.text = book.bookName
        binding.category.text = book.subclassName.trim()
        binding.rating.rating = book.score
        // Visibility is set on every bind, so a view bound again starts from the same state
        // whatever the previous book showed.
        binding.serialStatus.visibility = VISIBLE
        binding.line1.visibility = VISIBLE
        binding.serialStatus2.visibility = GONE

        // Status 2 shows the finished text in orange. Any other status shows the publishing text
        // in the accent color.
        if (book.status == 2) {
            binding.serialStatus.text = context.getString(R.string.book_finished_briefness)
            binding.serialStatus.setTextColor(Color.parseColor("#FFAA00"))
        } else {
            binding.serialStatus.text = context.getString(R.string.book_publishing_briefness)
            binding.serialStatus.setTextColor(resources.getColor(R.color.colorAccent))
        }

        //年龄分组
        if (book.ageClass.isNotEmpty()) {
            binding.ageClassIcon.visibility = VISIBLE
            binding.line2.visibility = VISIBLE
            binding.ageClassIcon.setImageResource(ViewFinder.ageClassIcon(book.ageClass))
        } else {
            // With no age class, the icon and its separator line2 are hidden together.
            binding.line2.visibility = GONE
            binding.ageClassIcon.visibility = GONE
        }
    }
}

/** The book's cover header: name, category, rating, status and age class. */
class ModelBookInfoBindingModel_ : DetailViewItemModel<DetailCoverHeaderItem>("detailBookInfoItem") {
    private var book: Book? = null

    fun book(book: Book) = apply { this.book = mutate(book) }

    override fun createView(context: Context) = DetailCoverHeaderItem(context)
    override fun attributes() = listOf(book)

    override fun bind(view: DetailCoverHeaderItem) {
        super.bind(view)
        // Binding before book() is called throws rather than leaving the lateinit field unset.
        view.book = book ?: throw IllegalStateException("A value is required for book")
        view.bindData()
    }
}
