/*
 * A confirmation dialog whose message, confirm label and cancel visibility are set by the caller
 * through fields before it is shown. onViewCreated reads those fields, so they must be set before
 * the view is created. Confirm calls the listener and then dismisses.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.framework.common.ViewBindingFragment

import com.idealfic.app.R

import app.ui.binding.ConfirmDialogBinding3

class UnbindConfirmDialog : ViewBindingFragment<ConfirmDialogBinding3>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding3 {
        return ConfirmDialogBinding3.bind(
            inflater.inflate(R.layout.dialog_unbind_confirm, container, false)
        )
    }

    override fun initViews() {
    }

    /**
     * Width is 83% of the screen width, truncated: for 1080 px, 1080 × 0.83 = 896.4, which gives
     * 896. The height wraps the content and the dialog is centered.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val MATCH_PARENT = resources.displayMetrics
            val screenWidth = MATCH_PARENT.widthPixels
            val width: Int = (screenWidth * 0.83f).toInt()
            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setGravity(Gravity.CENTER)
        }
    }
    /**
     * true shows the generic confirm string; false shows the unbind-specific label.
     */
    var useConfirmLabel = false
    var hideCancel = false
    var message = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }
        binding!!.btnConfirm.setOnClickListener {
            // The listener runs before dismiss; with no listener set, the button only dismisses.
            listener?.onConfirm()
            dismiss()
        }
        binding!!.description.text = message
        binding!!.btnConfirm.text = if (useConfirmLabel) {
            getString(R.string.confirm)
        } else {
            getString(R.string.account_unbind_dialog_btn_confirm)
        }
        binding!!.btnCancel.visibility = if (hideCancel) View.GONE else View.VISIBLE
    }

    var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
