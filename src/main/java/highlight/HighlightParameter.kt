package highlight

import android.view.View
import group.deny.highlight.Constraints

/**
 * One highlighted view and the tip view shown beside it. The constraints say which edges of the
 * tip line up with which edges of the highlighted view (by default the tip sits below it, start
 * aligned); marginOffset then moves the tip from there.
 */
class HighlightParameter {
    var highlightView: View? = null
    var tipsView: View? = null
    val constraints: MutableList<Constraints> =
        mutableListOf(Constraints.TopToBottomOfHighlight, Constraints.StartToStartOfHighlight)
    var marginOffset: MarginOffset = MarginOffset()
}
