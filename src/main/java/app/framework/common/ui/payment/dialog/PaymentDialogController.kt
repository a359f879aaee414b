/*
 * Builds the payment dialog's list in this order: a channel title, a horizontal carousel of
 * channel items, then either one fuel-bag card or a sku title plus one card per sku, and an
 * optional footer. setProducts and updateCurrentChannel store state and request a rebuild.
 * buildModels reads that state and adds nothing until both skus and channels are non-empty. Clicks
 * go out through the registered EpoxyOnItemClickListener as operation codes 13 (sku), 15 (channel
 * name) and 27 (footer).
 */
package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentDialogFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.idealfic.app.R
import com.elritix.domain.model.PurchaseProduct
import app.model.ActOperationList
import app.model.PaymentChannel

class PaymentDialogController : EpoxyController() {

    internal var skus = listOf<SkuWrapper>()
    private var paymentChannels: List<PaymentChannel>? = null
    private var act: ActOperationList? = null
    private var showFooter = false
    /**
     * Compared with each channel's channelName, not its channelCode. It marks the selected item
     * and is part of each sku model id.
     */
    internal var currentSelectedChannel: String? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    override fun buildModels() {
        // Both checks guard the !! below. If either list is empty, no models are added and the
        // dialog list stays empty.
        if (skus.isNotEmpty() && !paymentChannels.isNullOrEmpty()) {
            val channels = paymentChannels!!
            PaymentChannelTitleItem_().apply {
                withDefaultId()
                setOnlyOneChannel(channels.size == 1)
            }.let { add(it) }

            GroupModel_().apply {
                id("paymentChannelsList")
                layout(R.layout.nested_scroll_host_group)
                carouselNoSnapBuilder {
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(
                        PaymentCarouselItemDecoration(channels)
                    )
                    channels.forEach { pc ->
                        PaymentChannelItem_().apply {
                            // channelName must be unique in the list: it forms the model id and is
                            // the key PaymentDialogClickListener matches for code 15.
                            id("paymentChannelItem ${pc.channelName}")
                            paymentChannel(pc)
                            // The same single-fuel-bag test appears below, so channel items switch
                            // to setOrderTypeFour exactly when the fuel-bag card replaces the sku
                            // list.
                            if (this@PaymentDialogController.skus.size == 1 && this@PaymentDialogController.skus[0].product.type == PurchaseProduct.ProductType.FUELBAG) {
                                setOrderTypeFour()
                            }
                            // A null currentSelectedChannel leaves every channel item unselected.
                            selected(this@PaymentDialogController.currentSelectedChannel == pc.channelName)
                            onlyOneChannel(channels.size == 1)
                            onChannelSelected { channelName ->
                                this@PaymentDialogController.onItemClicked(15, channelName)
                            }
                        }.let { add(it) }
                    }
                }
            }.let { add(it) }

            // The fuel-bag card is used only with exactly one sku of type FUELBAG; a fuel bag
            // among several skus shows as an ordinary sku card. Its click sends the SkuWrapper
            // itself with code 13.
            if (skus.size == 1 && skus[0].product.type == PurchaseProduct.ProductType.FUELBAG) {
                PaymentFuelBagSkuItemModel().apply {
                    paymentFuelBagSkuItemId()
                    product(skus[0])
                    listener { _ ->
                        onItemClicked(13, skus[0])
                    }
                }.let { add(it) }
            } else {
                PaymentSkuListTitleItem_().apply {
                    withDefaultId()
                }.let { add(it) }

                skus.forEach { sku ->
                    PaymentSkuItemModel().apply {
                        // Because the channel is part of the id, every sku card gets a new id
                        // after a channel switch, so Epoxy replaces these models instead of
                        // updating them in place.
                        paymentSkuItemId("paymentSkuItem ${sku.product.productId} $currentSelectedChannel")
                        product(sku)
                        listener { model ->
                            epoxyOnItemClickListener?.onClick(13, model, null)
                        }
                    }.let { add(it) }
                }
            }

            // A footer click sends code 27 with no extra.
            if (showFooter) {
                PaymentDialogFooterModel().apply {
                    paymentDialogFooterId()
                    listener {
                        onItemClicked(27)
                    }
                }.let { add(it) }
            }
        }
    }

    /**
     * Replaces all three values together. requestModelBuild schedules buildModels rather than
     * running it here.
     */
    fun setProducts(
        channels: List<PaymentChannel>,
        list: List<SkuWrapper>,
        showFooter: Boolean = false
    ) {
        skus = list
        this.paymentChannels = channels
        this.showFooter = showFooter
        requestModelBuild()
    }

    /**
     * The name is not checked against the channel list; an unknown name leaves every channel
     * unselected.
     */
    fun updateCurrentChannel(channel: String) {
        this.currentSelectedChannel = channel
        requestModelBuild()
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    internal fun onItemClicked(operation: Int, operationExtra: Any? = null, value: String? = null) {
        epoxyOnItemClickListener?.onClick(
            operation,
            operationExtra,
            value
        )
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
