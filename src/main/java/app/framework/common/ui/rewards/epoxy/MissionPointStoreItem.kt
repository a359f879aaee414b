/*
 * Shows a task name and the user's store balance in an inflated mission point store layout, and
 * sends taps on the balance text to pointStoreListener. The layout is inflated on the first bind()
 * call. daily must be assigned before bind(), while storeAmount and the listener can be set any
 * time before it.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model.BenefitItem
import app.ui.binding.MissionItemBinding
import com.idealfic.app.R

/**
 * @description: 积分商店item
 */


class MissionPointStoreItem(
    context: Context
) : FrameLayout(context, null, 0) {

    companion object{
        const val ZERO: Int = 0x0
    }

    /**
     * The view is inflated with attachToRoot false and then added by hand, so this happens once,
     * on the first access, which is bind().
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_point_layout, this, false)
        addView(view)
        MissionItemBinding.bind(view)
    }

    /**
     * Reading this before it is assigned throws, so bind() fails if daily is unset.
     */
    lateinit var daily: BenefitItem

    /** The user's balance to spend in the store, shown with the task's reward unit. */
    var storeAmount = 0

    /**
     * 积分商店监听回调
     */
    var pointStoreListener: (() -> Unit)?=null

    @SuppressLint("SetTextI18n")
    fun bind(){
        binding.apply {
            nameText.text = daily.taskName
            // For example, storeAmount 120 and unit "pts" show as "120 pts".
            pointStoreText.text = "$storeAmount ${daily.unit}"

            pointStoreText.setOnClickListener{
                // The listener is read at click time, so replacing it after bind() takes effect
                // without rebinding.
                pointStoreListener?.invoke()
            }
        }
    }

}
