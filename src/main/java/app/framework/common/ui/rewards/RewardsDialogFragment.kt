/*
 * Shows a dialog announcing a reward amount, passed through the fragment arguments so it survives
 * recreation, sized to part of the screen width and closed by its button.
 */
package app.framework.common.ui.rewards

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.idealfic.app.R
import app.ui.binding.RewardsBinding

/**
 * The no-argument constructor lets the system recreate the fragment; the secondary one fills the
 * arguments that rewards reads.
 */
class RewardsDialogFragment() : DialogFragment() {
    constructor(rewards: String, desc: String) : this() { arguments = bundleOf("rewards" to rewards) }
    private val rewards get() = requireArguments().getString("rewards")
    private lateinit var mBinding: RewardsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RewardsBinding.bind(inflater.inflate(R.layout.vip_rewards_dialog, container, false))
        return mBinding.rootView
    }

    override fun onStart() {
        super.onStart()
        val widthPixels = resources.displayMetrics.widthPixels
        // Width is 67% of the screen, truncated: a 1080 px wide display gives 723 px.
        dialog?.window?.setLayout((widthPixels * 0.67f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Transparent window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A rewards value of 50 shows "+50".
        mBinding.tvRewards.text = "+$rewards"
        mBinding.getIt.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the VipDialogTheme style.
        return Dialog(requireContext(), R.style.VipDialogTheme)
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
