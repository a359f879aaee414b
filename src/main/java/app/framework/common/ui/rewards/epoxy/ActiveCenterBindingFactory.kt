/*
 * Lazy initializer that inflates item_mission_activity, adds it to the given
 * MissionActiveCenterItem and returns its binding.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import com.idealfic.app.R
import app.ui.binding.ActivityCenterItemBinding

internal class ActiveCenterBindingFactory constructor(
    private val context: Context,
    private val item: MissionActiveCenterItem
) : () -> ActivityCenterItemBinding {
    override operator fun invoke(): ActivityCenterItemBinding {
        // Inflated with the item as parent but not attached, so the layout params fit the
        // FrameLayout before addView attaches it.
        return ActivityCenterItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_mission_activity, item, false)
                .apply {
                    item.addView(this)
                }
        )
    }
}
