package app.framework.common.ui.exchange

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.model.VipDailyRewards

/**
 * Shown by the exchange screen when a run of daily premium rewards is done: the reward as the
 * title, its description as the text, closed with OK.
 */
class DayDoneDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_REWARD))
            .setMessage(args.getString(ARG_DESC))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    fun show(manager: FragmentManager) = show(manager, TAG)

    companion object {
        private const val TAG = "DayDoneDialog"
        private const val ARG_REWARD = "reward"
        private const val ARG_DESC = "desc"

        fun newInstance(rewards: VipDailyRewards): DayDoneDialog =
            DayDoneDialog().apply {
                arguments = bundleOf(ARG_REWARD to rewards.reward, ARG_DESC to rewards.desc)
            }
    }
}
