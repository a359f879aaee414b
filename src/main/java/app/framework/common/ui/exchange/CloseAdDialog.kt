/*
 * A two-button dialog: cancel dismisses it, while confirm only calls onCloseListener and does not
 * dismiss, so whoever sets the listener must close it if needed. Each onStart sizes the window to
 * 83% of the screen width and centres it.
 */
package app.framework.common.ui.exchange

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import com.idealfic.app.R
import app.ui.binding.CloseAdDialogBinding

class CloseAdDialog : ViewBindingFragment<CloseAdDialogBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CloseAdDialogBinding {
        return CloseAdDialogBinding.bind(
            inflater.inflate(
                R.layout.close_ad_dialog,
                container,
                false
            )
        )
    }

    override fun initViews() {
        mBinding.confirm.setOnClickListener {
            // When onCloseListener is still null, tapping confirm does nothing at all.
            onCloseListener?.invoke()
        }
        mBinding.cancel.setOnClickListener {
            this.dismiss()
        }
    }

    var onCloseListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = resources.displayMetrics
            // The width is recomputed on every start; for example, a 1080 px wide screen gives
            // (0.83 × 1080).toInt() = 896 px, and the height wraps the content.
            dialog.window?.setLayout((0.83f * displayMetrics.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        /** The value ClickRouter kind 5 reads from the companion; the dialog has no settings. */
        const val DEFAULT_VALUE = 0
    }
}
