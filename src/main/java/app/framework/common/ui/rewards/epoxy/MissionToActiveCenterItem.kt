/*
 * A clickable row for entering the activity centre. It inflates its layout into itself and, once
 * bind() runs, forwards taps anywhere on its root to toActiveCenterListener.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LinearRootBinding
import com.idealfic.app.R

/**
 * @description: 福利任务进入活动中心item
 */


class MissionToActiveCenterItem(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object{
        const val ZERO: Int = 0x0
    }

    /**
     * Inflated and added to this frame only on first access, which is the first bind() call.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_to_active_center_layout, this, false)
        addView(view)
        LinearRootBinding.bind(view)
    }

    /**
     * 进入活动中心按钮点击监听回调
     */
    var toActiveCenterListener: (() -> Unit)?=null

    @SuppressLint("SetTextI18n")
    fun bind(){
        binding.apply {

            // The listener is looked up on each tap, so a null listener makes taps do nothing.
            root.setOnClickListener{
                toActiveCenterListener?.invoke()
            }
        }
    }

}
