/*
 * Builds the payment screen's Epoxy list from state passed in through setters. The list holds an
 * optional banner, a channel title, a horizontal carousel of payment channels, a sku title, one
 * row per sku and a footer. Each setter stores its value and requests a rebuild, but nothing is
 * built until both the sku list and the channel list are non-empty. Clicks go through
 * onItemClicked to the registered EpoxyOnItemClickListener as types 13 (sku), 14 (banner) and 15
 * (channel). Banner visibility changes go to a separate six-argument callback.
 */
package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel as PaymentBannerModel_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel as PaymentFooterModel_
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel as PaymentSkuItemModel_
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.idealfic.app.R
import app.model.ActOperationList
import app.model.PaymentChannel
import util.toPx

class PaymentController : EpoxyController() {
    private var skus: List<SkuWrapper>? = null
    private var paymentChannels: List<PaymentChannel>? = null
    var currentSelectedChannel: String? = null
    private var act: ActOperationList? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * The callback receives, in order, the type, act id, pop position, visibility, event id and
     * group id.
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? =
        null


    /**
     * Visibility changes are dropped when no callback is registered.
     */
    private fun onBannerVisibleChangeListener(
        type: String,
        actId: String,
        popPosition: String,
        isVisible: Boolean,
        eventId: String,
        groupId: String
    ) {
        bannerItemVisibleChangeListener?.invoke(
            type,
            actId,
            popPosition,
            isVisible,
            eventId,
            groupId
        )
    }

    override fun buildModels() {
        // If either list is null or empty, the list shows nothing, not even the banner.
        if (skus.isNullOrEmpty() || paymentChannels.isNullOrEmpty()) {
            return
        }
        skus?.let {
            act?.let {
                if (it.list.isNotEmpty()) {
                    add(
                        PaymentBannerModel_().apply {
                            withDefaultId()
                            // Only the first operation in the banner list is shown.
                            val tempAct = it.list[0]
                            act(tempAct)
                            // 14: banner click
                            listener {
                                onItemClicked(
                                    14,
                                    tempAct
                                )
                            }
                            // Banner visibility is always reported with type "2".
                            visibleChangeListener { isVisible ->
                                onBannerVisibleChangeListener(
                                    "2",
                                    tempAct.id.toString(),
                                    tempAct.popPosition.toString(),
                                    isVisible,
                                    tempAct.eventId,
                                    tempAct.groupId.toString()
                                )
                            }
                        }
                    )
                }
            }
            paymentChannels?.let {
                add(
                    PaymentChannelTitleItem_().apply {
                        withDefaultId()
                        // The title is told whether exactly one channel exists; each channel item
                        // below gets the same flag.
                        setOnlyOneChannel(it.size == 1)
                    }
                )
                GroupModel_().apply {
                    id("paymentChannelsList")
                    layout(R.layout.nested_scroll_host_group)
                    carouselNoSnapBuilder {
                        id("carouselNoSnap")
                        paddingDp(0)
                        // The first channel gets a left offset of 24 and the others 14, each
                        // converted with toPx; the last one also gets a right offset of 20, so a
                        // single channel gets 24 on the left and 20 on the right.
                        itemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                super.getItemOffsets(outRect, view, parent, state)
                                val pos = parent.getChildAdapterPosition(view)
                                if (pos == 0) {
                                    outRect.left = 24.toPx()
                                } else {
                                    outRect.left = 14.toPx()
                                }
                                // Here "it" is the channel list, not the carousel, so this marks
                                // the last channel.
                                if (pos == it.size - 1) {
                                    outRect.right = 20.toPx()
                                }
                            }
                        })
                        it.forEachIndexed { _, channel ->
                            add(PaymentChannelItem_().apply {
                                // Ids are built from the channel name, so names must differ within
                                // the list for the Epoxy ids to differ.
                                withId("paymentChannelItem ${channel.channelName}")
                                paymentChannel(channel)
                                // A channel is marked selected by comparing its name with
                                // currentSelectedChannel.
                                selected(this@PaymentController.currentSelectedChannel == channel.channelName)
                                onlyOneChannel(it.size == 1)
                                // 15: payment channel selected
                                onChannelSelected { this@PaymentController.onItemClicked(15, it) }
                            })
                        }
                    }
                }.also { add(it) }
            }
            add(
                PaymentSkuListTitleItem_().apply {
                    withDefaultId()
                }
            )
            skus?.forEachIndexed { _, skuWrapper ->
                PaymentSkuItemModel_().apply {
                    // The id joins the product id and the selected channel, for example
                    // "paymentSkuItem gem_100 Card", so switching channels gives every sku row a
                    // new id.
                    paymentSkuItemId("paymentSkuItem ${skuWrapper?.product?.productId}" + " " + currentSelectedChannel)
                    product(skuWrapper)
                    // 13: sku clicked, start payment
                    listener { onItemClicked(13, skuWrapper) }
                }.also { add(it) }
            }
            PaymentFooterModel_().apply {
                paymentFooterId()
            }.also { add(it) }
        }
    }

    /**
     * The banner is stored, but the rebuild is skipped while skus is null; the next setProducts
     * build picks it up.
     */
    fun setActBanner(act: ActOperationList){
        this.act = act
        if (skus == null){
            return
        }
        requestModelBuild()
    }

    /**
     * Both lists are replaced together, so one build always sees a matching pair.
     */
    fun setProducts(
        channels: List<PaymentChannel>,
        list: List<SkuWrapper>
    ) {
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    /**
     * Changing the selection also changes every sku row id on the next build.
     */
    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        requestModelBuild()
    }

    /**
     * Clicks are dropped when no listener is set.
     */
    fun onItemClicked(clickType: Int, item: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(clickType, item, extra)
    }

    fun setOnBannerItemVisibleChangeListener(listener: ((String, String, String, Boolean, String, String) -> Unit)?) {
        bannerItemVisibleChangeListener = listener
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }
}
