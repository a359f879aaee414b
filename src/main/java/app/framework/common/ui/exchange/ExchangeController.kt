/*
 * Builds the exchange screen's Epoxy models from a User and a UserVipInfoDetail. Each setter
 * stores its own piece and calls setData with both, so whichever arrives second triggers a rebuild
 * with the full pair, and nothing is built until VIP info is set. The header, privilege group, SKU
 * title and rules take 3 spans, while each SKU item takes 1. Taps on a SKU item reach the
 * registered listener with code 11.
 */
package app.framework.common.ui.exchange

import app.framework.common.ui.exchange.epoxy_models.exchangeHeaderItem
import app.framework.common.ui.exchange.epoxy_models.exchangeRightsItem2
import app.framework.common.ui.exchange.epoxy_models.exchangeRulesItem
import app.framework.common.ui.exchange.epoxy_models.exchangeSkuItem
import app.framework.common.ui.exchange.epoxy_models.exchangeSkuTitle
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.airbnb.epoxy.group
import com.idealfic.app.R

import app.model.User
import app.model.UserVipInfoDetail

class ExchangeController : Typed2EpoxyController<User, UserVipInfoDetail>() {

    private var user: User? = null
    private var userVIPInfoDetail: UserVipInfoDetail? = null

    fun setPrivilegeInfo(info: User) {
        this.user = info
        setData(info, this.userVIPInfoDetail)
    }

    fun setVipList(userVipInfo: UserVipInfoDetail) {
        this.userVIPInfoDetail = userVipInfo
        setData(this.user, userVipInfo)
    }

    override fun buildModels(data: User?, data2: UserVipInfoDetail?) {
        // Without VIP info no model is built, and the header may still receive a null user.
        data2?.let {
            exchangeHeaderItem {
                id("exchangeHeaderItem")
                userInfo(data)
                userVipInfo(it)
                setSpanSizeLookup(defaultSpanSize)
            }

            // Each privilege becomes a row inside one group laid out with member_privilege_bg,
            // with row ids keyed by description text.
            val privileges = it.privilegeInfo.memberPrivilege
            group {
                id("memberPrivilege")
                layout(R.layout.member_privilege_bg)
                privileges.forEach { data ->
                    exchangeRightsItem2 {
                        id("exchangeRightsItem2 ${data.desc}")
                        desc(data.desc)
                        icon(data.icon)
                    }
                }
                spanSizeOverride(this@ExchangeController.defaultSpanSize)
            }

            exchangeSkuTitle {
                id("exchangeSkuTitle")
                setSpanSizeLookup(defaultSpanSize)

            }

            it.rechargeList.forEachIndexed { i, product ->
                exchangeSkuItem {
                    // Price, first-month flag and isOpen are part of the id, so a change in any of
                    // them makes Epoxy treat the item as a new model rather than an update.
                    id("exchangeSkuItem ${product.id} ${product.isFirstMonth} ${product.price} ${product.originPrice} ${it.isOpen}")
                    product(product)
                    userVipInfo(it)
                    // realPos carries the item's index within rechargeList.
                    realPos(i)
                    listener { item -> onItemClicked(11, item) }
                    withSpanSize(spanSize3)
                }
            }

            exchangeRulesItem {
                id("exchangeRulesItem")
                setSpanSizeLookup(defaultSpanSize)
            }
        }
    }

    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * With no listener registered, the tap is dropped.
     */
    private fun onItemClicked(code: Int, o: Any? = null, s: String? = null) {
        epoxyOnItemClickListener?.onClick(code, o, s)
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
