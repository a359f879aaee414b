/*
 * Shows a dialog with a fullscreen theme that tells the user how many vouchers were earned, with a
 * single button that dismisses it.
 */
package app.framework.common.ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.idealfic.app.R
import app.ui.binding.RewardDialogBinding as DialogUserEarnedRewardBinding
import util.dp

class RewardEarnedDialog(context: Context, var voucherCount: Int) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    lateinit var mBinding: DialogUserEarnedRewardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DialogUserEarnedRewardBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        // voucherCount is read only here in onCreate, so changing it later does not update text
        // already shown.
        mBinding.rewardCoin.text = String.format(context.getString(R.string.reward_success_vouchers), voucherCount)
        mBinding.rewardOk.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()

        // Fixes the window width at 276 dp and lets the height wrap its content.
        window?.setLayout(276.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
