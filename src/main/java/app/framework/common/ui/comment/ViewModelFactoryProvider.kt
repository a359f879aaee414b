/*
 * Uses the default factory of the owner returned by ownerProducer when that owner provides one,
 * and otherwise the fragment's default factory. ownerProducer runs on every invoke.
 */
package app.framework.common.ui.comment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider (private val ownerProducer: () -> Any,
                                private val thisViewModels: Fragment) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: thisViewModels.defaultViewModelProviderFactory
	}
}
