/*
 * Wraps a BaseDialog for action dialogs whose content each subclass supplies. The constructor's
 * init block runs createView, which must call createDialog, and then initListeners. Confirm and
 * cancel clicks go to listeners set from outside, and a cancel click also logs an analytics event.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics
import app.model.ActionDetail

abstract class AbstractActionDialog(val context: Context) :
    ActionDialogView {
    lateinit var baseDialog: BaseDialog

    var confirmClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null
    @JvmField var actionDetail: ActionDetail? = null

    abstract fun createView()
    abstract fun initListeners()

    /**
     * Kotlin runs this block before the subclass constructor and its property initializers, so
     * createView and initListeners see subclass fields that are not yet initialized, and page
     * below is only set to "" after this block.
     */
    init {
        createView()
        initListeners()
    }

    @JvmField
    var page: String = ""

    /**
     * baseDialog is lateinit, so show and dismiss throw until a createView implementation has
     * called this.
     */
    fun createDialog(view: View) {
        baseDialog = BaseDialog(context, view)
        baseDialog.window?.let { window ->
            val params = window.attributes
            params.x = 0
            params.y = 0
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        baseDialog.setCanceledOnTouchOutside(false)
    }

    fun onConfirmClicked(view: View) {
        dismiss()
        confirmClickListener?.onClick(view)
    }

    /**
     * With no cancel listener this does nothing at all, not even the event log; with a listener
     * but a null actionDetail, only the listener runs.
     */
    fun onCancelClicked(view: View) {
        if (cancelClickListener != null) {
            actionDetail?.apply {
                Analytics.mFbLogger.logEvent(
                    "event_dialog_click", bundleOf(
                        "position" to page,
                        "event_id" to id.toString()
                    )
                )
            }
            cancelClickListener!!.onClick(view)
        }
    }

    override fun dismiss() {
        baseDialog.dismiss()
    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun show() {
        baseDialog.show()
    }
}
