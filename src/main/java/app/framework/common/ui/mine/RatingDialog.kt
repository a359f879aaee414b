/*
 * Shows a rating prompt as a dialog sized to 80% of the screen width and centred. Each button
 * closes it, and the suggestion button first runs startIfLoggedIn with a block that opens the
 * feedback screen. The dialog window is built in onCreateDialog and resized in onStart, once the
 * window exists. The view comes from createBinding, and onViewCreated wires the buttons.
 */
package app.framework.common.ui.mine

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.ui.binding.RatingDialogBinding
import com.idealfic.app.R

class RatingDialog : ViewBindingFragment<RatingDialogBinding>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The themed Dialog replaces the default one, so the fragment's view is shown inside this
        // style's window.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The size is set in onStart because the window is only shown by then. Example: a 1080
            // px wide screen gives (1080 * 0.8).toInt() = 864 px, and the height wraps the
            // content.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rating.setOnClickListener { dismiss() }

        mBinding.suggesting.setOnClickListener {
            // The block runs only if startIfLoggedIn calls it. The dismiss after the block runs
            // either way.
            startIfLoggedIn {
                UserFeedBackActivity.start(requireContext())
                dismiss()
            }
            dismiss()
        }

        mBinding.close.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RatingDialogBinding {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return RatingDialogBinding.bind(inflater.inflate(R.layout.dialog_rating, container, false))
    }

    companion object {
        /**
         * Click hook for SwitchClickListener (kind 22): every button of this dialog closes it, as
         * the listeners set in onViewCreated do.
         */
        fun handleClick(dialog: RatingDialog, view: View) {
            dialog.dismiss()
        }
    }
}
