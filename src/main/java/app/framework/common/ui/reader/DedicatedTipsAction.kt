/*
 * Supplies, on each invoke, a new popup config for the dedicated premium tips view, using the
 * top-tip layout.
 */
package app.framework.common.ui.reader

import kotlin.jvm.functions.Function0 as ActionListener
import com.idealfic.app.R
import group.deny.highlight.Constraints as Constraint
import popup.PopupConfig
import popup.PopupOffset
import util.ToastUtils

/**
 * 专享提示弹窗的显示配置
 * */
internal object DedicatedTipsAction: ActionListener<PopupConfig> {

    override fun invoke(): PopupConfig {
        return PopupConfig().apply {
            viewId = R.id.subscribe_dedicated_tips
            layoutId = R.layout.pop_dedicate_premium_tips_top
            val linkList = Constraint.BottomToTopOfHighlight + Constraint.EndToEndOfHighlight
            // Clears any default constraints so the list holds only the two highlight constraints
            // built above.
            constraints.clear()
            constraints.addAll(linkList)

            // Offsets are written in dp (-14 on x, 2 on y) and converted to pixels before going
            // into PopupOffset.
            val offsetX = ToastUtils.dpToPx(-14)
            val offsetY = ToastUtils.dpToPx(2)
            offset = PopupOffset(0, 0, offsetX, offsetY, 3)
        }
    }

}
