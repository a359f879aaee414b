/*
 * A static comments-section title, along with the model that places it in the detail list. The
 * model has no attributes, and its bind only calls bindTitle. bindTitle touches the binding, so
 * the title layout is inflated and added as a child on the first bind. Later binds find it already
 * inflated.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.DetailCommentBinding
import com.idealfic.app.R

class DetailCommentTitleItem(context: Context) : FrameLayout(context, null, 0)
{
    private val binding by lazy {
    DetailCommentBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.book_detail_item_comment_title, this, false)
            .also(::addView)
        )}

    fun bindTitle()
    {
        // Reading the lazy binding inflates the layout.
        binding
    }
}

/** The title above the comments section. */
class ModelCommentSectionHeaderItemBindingModel_ :
    DetailViewItemModel<DetailCommentTitleItem>("detailCommentSectionHeader") {

    override fun createView(context: Context) = DetailCommentTitleItem(context)
    override fun attributes() = emptyList<Any?>()

    override fun bind(view: DetailCommentTitleItem) {
        super.bind(view)
        view.bindTitle()
    }
}
