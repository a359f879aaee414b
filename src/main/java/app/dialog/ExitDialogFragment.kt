/*
 * Full-width dialog fragment anchored at the bottom, whose layout is ExitDialogBinding with an ok
 * and a cancel button. createBinding inflates that binding, and onViewCreated casts it back to
 * wire each button to a handler built from this fragment and a number (8 for ok, 14 for cancel).
 * onResume sizes and places the window.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import app.framework.common.ui.search.result.ResultClickHandler
import app.ui.binding.ExitDialogBinding
import androidx.viewbinding.ViewBinding

class ExitDialogFragment : ViewBindingFragment<ViewBinding>() {


    override fun onResume() {
        super.onResume()
        // Runs on every resume, once the dialog window exists. If there is no dialog or window,
        // the safe calls skip both steps.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    interface ConfirmListener {
        fun onConfirm(confirmed: Boolean)
    }

    var listener: ConfirmListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as ExitDialogBinding).okButton.setOnClickListener(ResultClickHandler(this, 8))
        (binding!! as ExitDialogBinding).cancelButton.setOnClickListener(ClickRouter(this, 14))
    }

    override fun initViews() {

    }

    /**
     * The casts in onViewCreated hold only because this returns an ExitDialogBinding, not attached
     * to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ExitDialogBinding.inflate(inflater, container, false);
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_INDEX = 0
    }

}
