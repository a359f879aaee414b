/*
 * Shows a tip string, read from the arguments under DIALOG_TITLE, in a dialog that back presses
 * and outside taps cannot close, so only its button dismisses it. The binding exists only between
 * onCreateView and onDestroyView. onStart sizes the window from the screen width.
 */
package app.framework.common.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.idealfic.app.R
import app.ui.binding.TipsDialogBinding

internal class VipDailyRewardSuccessfulDialog : DialogFragment() {
    /**
     * Falls back to an empty text when there are no arguments or no such key.
     */
    private val tips: String by lazy { arguments?.getString(DIALOG_TITLE) ?: "" }

    private var binding: TipsDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment's flag and the Dialog's own flags are turned off, so neither the back
        // key nor a touch outside dismisses it.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TipsDialogBinding.bind(
            layoutInflater.inflate(R.layout.dialog_vip_daily_rewards_successful, null, false)
        ).apply {
            binding = this
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views go; the fragment itself may outlive them.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Width is 70% of the screen and height 89% of that, truncated to whole pixels; a
        // 1080-pixel-wide screen gives 756 by 672.
        val width = resources.displayMetrics.widthPixels * 0.70f
        val height = width * 0.89f
        dialog?.window?.setLayout(width.toInt(), height.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tips.text = tips

        binding!!.btn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DIALOG_TITLE = "dialog_title"
    }
}
