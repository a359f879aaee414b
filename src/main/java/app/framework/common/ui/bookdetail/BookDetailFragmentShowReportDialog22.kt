/*
 * Handles a link chosen in the infringement report dialog. A logged-in user gets the dialog
 * dismissed and the link opened with source "details". Anyone else is sent to login, and the
 * dialog stays open.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.login.LoginActivity
import app.di.ServiceLocator
import app.navigation.UrlNavigator

internal class BookDetailFragmentShowReportDialog22 (private val fragment: BookDetailFragment,private val thisApply: BookInfringementReportDialog) : (String)->Unit {
    override fun invoke(it: String) {
        if (ServiceLocator.isStoreLoggedIn()) {
            fragment.reportDialog?.dismiss()
            UrlNavigator().navigate(thisApply.requireContext(),it,"details")
        } else {
            LoginActivity.start(thisApply.requireContext())
        }
    }
}
