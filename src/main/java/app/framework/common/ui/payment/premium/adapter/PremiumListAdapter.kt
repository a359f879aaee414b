/*
 * Shows PremiumDetail items in a list with two view types: getViewType gives 2 to items whose desc
 * is non-empty and 1 to the rest. The two providers registered in registerItemProvider supply the
 * layouts, and finishInitialize sets the adapter up when it is constructed.
 */
package app.framework.common.ui.payment.premium.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

import app.model.PremiumDetail

import app.premium.provider.PremiumBookProvider
import app.premium.provider.PremiumVoucherProvider

class PremiumListAdapter : MultipleItemRvAdapter<PremiumDetail, BaseViewHolder>(emptyList()) {
    init {
        finishInitialize()
    }

    override fun getViewType(premiumDetail: PremiumDetail): Int {
        // 2 for items with a description, 1 otherwise
        val viewType = if (premiumDetail.desc.isNotEmpty()) {
            2
        } else {
            1
        }
        return viewType
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(PremiumVoucherProvider())
        mProviderDelegate.registerProvider(PremiumBookProvider())
    }

}
