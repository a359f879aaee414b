/*
 * Shows a section heading in the book detail list: DetailTitleItemModel_ stores a title string,
 * and its bind writes it into the lazily inflated layout.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.BookDetailTitleBinding

class DetailTitleItem(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated on first use of binding and added as this frame's child.
     */
    private val binding: BookDetailTitleBinding by lazy {
        BookDetailTitleBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_book_detail_title, this, false)
                .also { addView(it) }
        )
    }

    fun showTitle(title: String) {
        binding.titleText.text = title
    }
}

/** A section title of the detail list. */
class DetailTitleItemModel_ : DetailViewItemModel<DetailTitleItem>("detailTitleItem") {
    /**
     * Binding a model whose title() was never called leaves the heading text empty.
     */
    private var title = ""

    fun title(title: String) = apply { this.title = mutate(title) }

    override fun createView(context: Context) = DetailTitleItem(context)
    override fun attributes() = listOf(title)

    override fun bind(view: DetailTitleItem) {
        super.bind(view)
        view.showTitle(title)
    }
}
