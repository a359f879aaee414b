/*
 * A notice dialog with a checkbox and two buttons that cannot be cancelled, built on
 * ViewBindingFragment, which inflates its layout through createBinding. initViews widens the
 * checkbox's tap area and wires up the buttons. onStart sizes and locks the window. onDismiss
 * stores, under "show_push_notice", the time at which the notice may show again.
 */
package app.framework.common.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.ui.binding.NoticeDialogBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.idealfic.app.R
import com.elritix.data.UserPreferenceRepository
import app.di.ServiceLocator
import touchhelper.ExpandedTouchDelegate
import touchhelper.TouchBoundsUpdater

class PushNoticeDialog : ViewBindingFragment<LayoutBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val currentTimeMillis = System.currentTimeMillis()
        // When checked, the next notice is postponed by six days
        val showNotice: Long = if ((binding!! as NoticeDialogBinding).noticeCheck.isChecked) {
            // 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms are added to the current time.
            currentTimeMillis + 6 * 24 * 60 * 60 * 1000L
        } else {
            // Unchecked stores the current time, so no delay is added.
            currentTimeMillis
        }

        (ServiceLocator.provideVipRepository() as UserPreferenceRepository)
            .dataSource.cacheClient.putLong("show_push_notice", showNotice)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            val dm = resources.displayMetrics
            val widthRatio = 0.75f
            // Neither the back press nor a touch outside the window dismisses it.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // 75% of the screen width, with the height wrapping the content, centred on screen.
            it.window?.setLayout((dm.widthPixels * widthRatio).toInt(), -2)
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun initViews() {
        (binding!! as NoticeDialogBinding).noticeCheck.also {
            // The parent gets an ExpandedTouchDelegate only if it has none, and an existing
            // delegate is kept. Whenever the parent is a ViewGroup, a TouchBoundsUpdater is posted
            // to the checkbox. It therefore runs on a later main-thread turn, after the current
            // layout pass.
            val parent = it.parent
            (parent as? ViewGroup)?.also { parentView ->
                if (parentView.touchDelegate == null) {
                    parentView.touchDelegate = ExpandedTouchDelegate(it)
                }
            }?.run { it.post(TouchBoundsUpdater(this, it)) }
        }
        (binding!! as NoticeDialogBinding).leftButton.setOnClickListener(
            MultiActionClickListener2(
                this,
                5
            )
        )
        (binding!! as NoticeDialogBinding).rightButton.setOnClickListener(
            SwitchClickListener(
                this,
                4
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        // Inflated without attaching to container, so the caller adds the root.
        return NoticeDialogBinding.bind(inflater.inflate(R.layout.notice_tips_dialog, container, false))
    }
}
