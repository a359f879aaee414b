/*
 * Opens a fixed terms page in ExternalWebActivity whenever a tagged link in the login hint is
 * tapped, ignoring the tag's url.
 */
package app.framework.common.ui.login

import app.framework.common.ui.web.ExternalWebActivity
import group.deny.app.util.TagTextParser

class TermsLinkListener(val fragment: LoginFragment) : TagTextParser.OnTagClickListener {
	override fun onTagClick(url: String?) {
		ExternalWebActivity.start(
			fragment.requireContext(),
			"https://app.example/v1/main/term"
		)
	}
}
