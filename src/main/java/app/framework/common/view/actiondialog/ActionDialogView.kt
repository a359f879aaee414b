/*
 * Common contract for action dialogs: binding an ActionDetail, showing, dismissing, and holding
 * confirm and cancel listeners and a page string.
 */
package app.framework.common.view.actiondialog

import android.view.View
import app.model.ActionDetail

interface ActionDialogView {
    fun bindData(actionDetail: ActionDetail)
    fun show()
    fun dismiss()
    fun setConfirmListener(listener: View.OnClickListener)
    fun setCancelListener(listener: View.OnClickListener)
    fun setPage(page: String)
}
