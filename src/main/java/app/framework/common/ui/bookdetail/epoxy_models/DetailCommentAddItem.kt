/*
 * Shows a book's score and comment count with an entry to all comments, along with the model that
 * feeds this view into the detail list. The model collects a score info and a listener through
 * chained setters. In bind it copies them onto the view and calls bindScoreInfo, and unbind clears
 * the listener. The view inflates its layout on the first access to binding.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.BookDetailCommentBinding
import com.idealfic.app.R
import app.model.BookDetailScoreInfo

class DetailCommentAddItem(context: Context) : FrameLayout(context,null,0)
{

    lateinit var bookDetailScoreInfo: BookDetailScoreInfo
    var listener: (() -> Unit)?=null
    private val binding by lazy {
        BookDetailCommentBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.detail_add_a_comment, this, false)
                .also(::addView)
        )
    }

    fun bindScoreInfo()
    {
        val score=bookDetailScoreInfo.bookScore
        // A positive score prints with one decimal in the default locale, bold at 22sp; for
        // example, 4.56 shows as 4.6. The unit label shows only if it has text. A score of zero or
        // below shows the no-score string instead.
        if(score>0f)
        {
            with(binding.detailCommentBookScoreUnit) { visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE }
            binding.detailCommentBookScore.text = String.format("%.1f", score)
            binding.detailCommentBookScore.textSize = 22f
            binding.detailCommentBookScore.typeface = Typeface.DEFAULT_BOLD
        }else{
            binding.detailCommentBookScore.text=context.resources.getString(R.string.detail_no_score)
            with(binding.detailCommentBookScoreUnit) { visibility = View.GONE }
            // No-score text longer than 14 characters drops to 16sp, and shorter text keeps 18sp.
            if(binding.detailCommentBookScore.text.length>14)
            {
                binding.detailCommentBookScore.textSize=16f
            }else{
                binding.detailCommentBookScore.textSize=18f
            }
            binding.detailCommentBookScore.typeface = Typeface.DEFAULT
        }
        // For the count text, 0 or below reads as no comments and 1 to 49 uses a fixed under-50
        // string. A count of 50 or more, such as 120, is filled into the info string.
        binding.detailCommentPeoples.text = if(bookDetailScoreInfo.commentNum<=0)
            context.resources.getString(R.string.detail_no_comments)
        else if(bookDetailScoreInfo.commentNum<50)
            context.resources.getString(R.string.detail_commentnum_less50)
        else
            context.resources.getString(R.string.detail_commentnum_info).format(bookDetailScoreInfo.commentNum.toString())

        with(binding.bookDetailCommentAll)
        {
            setOnClickListener {
                listener?.invoke()
            }
        }

    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}

/** The book's score and comment count, with the entry to all comments. */
class ModelDetailCommentAddItemBindingModel_ :
    DetailViewItemModel<DetailCommentAddItem>("detailCommentAddItem") {
    private var bookDetailScoreInfo: BookDetailScoreInfo? = null
    private var listener: (() -> Unit)? = null

    fun bookDetailScoreInfo(info: BookDetailScoreInfo) = apply { bookDetailScoreInfo = mutate(info) }
    fun listener(listener: (() -> Unit)?) = apply { this.listener = mutate(listener) }

    override fun createView(context: Context) = DetailCommentAddItem(context)
    /**
     * The listener counts here only as present or absent, not by identity.
     */
    override fun attributes() = listOf(bookDetailScoreInfo, listener != null)

    override fun bind(view: DetailCommentAddItem) {
        super.bind(view)
        // A model bound without bookDetailScoreInfo fails here with IllegalStateException.
        view.bookDetailScoreInfo =
            bookDetailScoreInfo ?: throw IllegalStateException("A value is required for bookDetailScoreInfo")
        view.listener = listener
        view.bindScoreInfo()
    }

    override fun unbind(view: DetailCommentAddItem) {
        view.listener = null
    }
}
