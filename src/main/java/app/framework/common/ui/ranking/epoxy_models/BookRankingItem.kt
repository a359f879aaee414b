/*
 * Declares an Epoxy model view for one ranked book. Epoxy generates the model from the annotated
 * setters, which supply a RankBook, its TopRanking, a click callback and a callback that takes a
 * visibility flag with the same pair.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RankingBookItemBinding
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.model.RankBook
import model.TopRanking

/**
 * fullSpan = false lets the item take a single span in a grid instead of a whole row.
 */
@ModelView(fullSpan = false, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BookRankingItem(
    context: Context
) :
    FrameLayout(context, null, 0) {

    @set:CallbackProp
    var listener: ((RankBook, TopRanking) -> Unit)? = null

    @set:ModelProp
    lateinit var book: RankBook

    @set:ModelProp
    lateinit var topRanking: TopRanking

    @set:CallbackProp
    var visibleChangeListener: ((Boolean, RankBook, TopRanking) -> Unit)? = null

    /**
     * Inflates the layout into this FrameLayout, attached to it, the first time binding is read.
     */
    private val binding by lazy {
        RankingBookItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

}
