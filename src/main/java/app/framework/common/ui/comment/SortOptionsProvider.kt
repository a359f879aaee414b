/*
 * Builds the sort popup anchored on the sort button, with one row per option in the order liked,
 * then latest. Each row is coloured by the fragment's sortMode and gets a SortPopupClickListener.
 * The popup opens below the button, aligned to its end, with a 13 dp end margin.
 */
package app.framework.common.ui.comment

import android.widget.LinearLayout
import android.widget.TextView
import com.idealfic.app.R
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import highlight.MarginOffset
import util.ToastUtils

class SortOptionsProvider (private val fragment: CommentFragment) : () -> HighlightParameter {
	override fun invoke(): HighlightParameter {
		val tips = HighlightParameter()
		tips.highlightView = fragment.mBinding.sortRightLl
		val optionsList = listOf(
				fragment.resources.getString(R.string.comment_liked),
                fragment.resources.getString(R.string.comment_latest)
		)
		val layout = fragment.layoutInflater.inflate(R.layout.ranking_pop_select_right, null)
		val popview = layout.findViewById<LinearLayout>(R.id.ranking_pop_view)
		// If the layout lacks ranking_pop_view, no rows are added and the bare layout is still
		// used as the popup.
		if (popview != null) {
			popview.removeAllViews()
			for ((position, option) in optionsList.withIndex()) {
				val text = fragment.layoutInflater.inflate(R.layout.ranking_pop_item_tab, popview, false) as TextView
				// Only the last row, the latest option, gets 20 dp bottom padding instead of 10.
				if (position == optionsList.size - 1) {
					text.setPadding(0, ToastUtils.dpToPx(10), 0, ToastUtils.dpToPx(20))
				}else{
					text.setPadding(0, ToastUtils.dpToPx(10), 0, ToastUtils.dpToPx(10))
				}
				text.text = option
				// Row 0 maps to sortMode 1 and row 1 to sortMode 0, so the active option gets the
				// accent colour. Any other sortMode leaves both rows at their inflated colour.
				if (fragment.sortMode == 1) {
					if (position == 0) {
						text.setTextColor(fragment.getSortColor(true))
					} else {
						text.setTextColor(fragment.getSortColor(false))
					}
				}
				if (fragment.sortMode == 0) {
					if (position == 0) {
						text.setTextColor(fragment.getSortColor(false))
					} else {
						text.setTextColor(fragment.getSortColor(true))
					}
				}
				text.setOnClickListener(SortPopupClickListener(popview, optionsList, fragment, popview))
				popview.addView(text)
			}
		}
		tips.tipsView = layout
		tips.constraints.clear()
		tips.constraints.addAll(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight)
		tips.marginOffset = MarginOffset(end = ToastUtils.dpToPx(13))
		return tips
	}
}
