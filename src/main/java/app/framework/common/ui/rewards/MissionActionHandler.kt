/*
 * Turns the mission list's sign and rules taps into actions on the owning RewardsFragment. A sign
 * tap either starts a check-in through the fragment's dialog and view model, or sends the user to
 * login. A rules tap opens a NormalRulesDialog.
 */
package app.framework.common.ui.rewards

import android.os.Bundle
import app.framework.common.ui.dialog.NormalRulesDialog
import app.framework.common.ui.login.LoginActivity
import com.idealfic.app.R
import app.di.ServiceLocator
import app.model.WelfareSignItem

class MissionActionHandler(
    val fragment: RewardsFragment
) : MissionActionListener {

    override fun onSignClicked(signItem: WelfareSignItem) {
        if (ServiceLocator.getStoreBalance() > 0) {
            fragment.run {
                dialog.pendingMessage = getString(R.string.mission_checking_in)
                count = signItem.finalPremium
                dialog.show()
                viewModel.checkInSubject.onNext(1)
            }
        } else {
            val intent=LoginActivity.launcher.createIntent(fragment.requireContext())
            intent.putExtra("source_page","lottery")
            // Request code 111 is what RewardsFragment.onActivityResult matches to reset its state
            // and reload after a successful login.
            fragment.startActivityForResult(
                intent, 111)
        }
    }

    override fun onRulesClicked() {
        val dialog = NormalRulesDialog()
        val bundle = Bundle()
        bundle.putString("rule_title", null)
        bundle.putString("rule_desc", null)
        dialog.arguments = bundle
        dialog.show(fragment.parentFragmentManager, null)
    }

}
