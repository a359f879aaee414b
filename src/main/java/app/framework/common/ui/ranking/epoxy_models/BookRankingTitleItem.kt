/*
 * Epoxy model view for a ranking section header with a left title and an optional right-hand
 * selector. useProps shows the selector only when rightTitle is not blank, and makes it clickable
 * only when selectMenu is set. A click marks the arrow icon selected, calls listener with the
 * clicked view and records the click with the Sensors analytics helper. handleTitleClick triggers
 * that same path from outside the view.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.RankingSelectBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model.RankingTitle

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BookRankingTitleItem(
    context: Context
) : FrameLayout(context, null, 0) {

    @set:ModelProp
    lateinit var rankingTitle: RankingTitle

    @set:CallbackProp
    var listener: ((View) -> Unit)? = null

    private val binding by lazy {
        RankingSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @AfterPropsSet
    fun useProps() {
        binding.selectTitle.text = rankingTitle.leftTitle
        binding.rankingRightLayout.isVisible = rankingTitle.rightTitle.isNotBlank()
        binding.rightSelect.text = rankingTitle.rightTitle
        // isInvisible keeps the icon's space, so the text stays in place whether or not the icon
        // shows.
        binding.rightSelectIcon.isInvisible =
            !(rankingTitle.rightTitle.isNotBlank() && rankingTitle.selectMenu)
        // Cleared on every bind so a recycled view does not keep an earlier selected state.
        binding.rightSelectIcon.isSelected = false
        if (rankingTitle.selectMenu) {
            binding.rankingRightLayout.setOnClickListener {
                binding.rightSelectIcon.isSelected = true
                listener?.invoke(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)


            }
        } else {
            // Removes any listener left from an earlier bind that had selectMenu set.
            binding.rankingRightLayout.setOnClickListener(null)
        }
    }

    companion object {
        /** The right-hand selector's click, as its own listener handles it. */
        @JvmStatic
        fun handleTitleClick(item: BookRankingTitleItem, view: View) {
            // performClick runs whatever listener useProps attached; when selectMenu is false none
            // is set, so only the click itself happens.
            item.binding.rankingRightLayout.performClick()
        }
    }
}
