/*
 * Shows a confirmation dialog built from the prime_success_dialog layout, sized to three quarters
 * of the screen width and centered. A caller sets onConfirmClick before the dialog is shown, and
 * tapping the OK button runs that callback after the dialog closes.
 */
package app.framework.common.ui.exchange

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.framework.common.ViewBindingFragment
import app.ui.binding.PrimeDialogBinding
import com.idealfic.app.R

class PrimeSuccessDialog : ViewBindingFragment<ViewBinding>() {

    var onConfirmClick: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val displayMetrics = resources.displayMetrics
            // The width comes from the current display, so a 1080 px wide screen gives 810 px; the
            // height wraps its content.
            dialog.window?.setLayout(
                (displayMetrics.widthPixels * .75f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun initViews() {
        (binding!! as PrimeDialogBinding).primeOk.setOnClickListener {
            // Using dismissAllowingStateLoss avoids an exception if the tap arrives after the
            // state has been saved; the callback still runs afterwards, even when it is null-safe
            // skipped.
            dismissAllowingStateLoss()
            onConfirmClick?.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PrimeDialogBinding.bind(inflater.inflate(R.layout.prime_success_dialog, container, false))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
