/*
 * Builds, on each call, a fresh highlight parameter that places the tips view below the
 * highlighted view, aligned with its end edge.
 */
package app.framework.common.ui.reader.dialog.comment

import android.view.View
import group.deny.highlight.Constraints as Constraint
import highlight.HighlightParameter

class ShowMoreTipsAction(private val highlightView: View, private val view: View) : () -> HighlightParameter {

  override fun invoke(): HighlightParameter {
    return HighlightParameter().apply {
      highlightView = this@ShowMoreTipsAction.highlightView
      tipsView = this@ShowMoreTipsAction.view
      constraints.clear()
      constraints.addAll(Constraint.TopToBottomOfHighlight + Constraint.EndToEndOfHighlight)
    }
  }
}
