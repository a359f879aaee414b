/*
 * Frame layout for an activity-center entry holding an ActAll bean and a listener taking an Int
 * and a String; its binding is inflated on first access.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding.ActivityCenterItemBinding
import app.model.ActAll

class MissionActiveCenterItem
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ActivityCenterItemBinding by lazy(ActiveCenterBindingFactory(context, this))

    var toActiveCenterListener: ((Int, String) -> Unit)? = null

    lateinit var activityBean: ActAll
}
