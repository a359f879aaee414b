package app.framework.common.ui.bookdetail

import android.view.View
import guide.GuideConstraint
import guide.GuideParameter

/**
 * Anchors the popup to the pressed view. Existing constraints are cleared first so only the anchor
 * applies.
 */
internal class BookDetailFragmentShowMoreTips3 (private val highlightView: View, private val view: View) : () -> GuideParameter {
    override fun invoke(): GuideParameter = GuideParameter().apply{
        highLightView = highlightView;tipsView = view
        val tmp = GuideConstraint.Combiner.of(GuideConstraint.Anchor)
        constraints.clear()
        constraints.addAll(tmp)
    }
}
