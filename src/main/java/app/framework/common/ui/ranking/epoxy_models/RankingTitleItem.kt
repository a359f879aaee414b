/*
 * Epoxy model view for a ranking title row. It takes a TopRanking prop and a callback that
 * receives a TopRanking, and it inflates its layout into itself the first time binding is read.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RankingTitleItemBinding
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import model.TopRanking

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RankingTitleItem(
    context: Context
) :
    FrameLayout(context, null, 0) {
    @set:CallbackProp
    var listener: ((TopRanking) -> Unit)? = null

    @set:ModelProp
    lateinit var topRanking: TopRanking

    private val binding by lazy {
        RankingTitleItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
