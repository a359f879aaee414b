/*
 * Builds the highlight placement: the tips view sits below the anchored view with their ends
 * aligned.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import group.deny.highlight.Constraints
import highlight.HighlightParameter

internal class BookDetailFragmentShowMoreTips3 (private val highlightView: View, private val view: View) : () -> HighlightParameter {
    override fun invoke(): HighlightParameter = HighlightParameter().apply{
        highlightView = this@BookDetailFragmentShowMoreTips3.highlightView;tipsView = view
        val tmp = Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight
        // Clearing first replaces any default constraints instead of adding to them.
        constraints.clear()
        constraints.addAll(tmp)
    }
}
