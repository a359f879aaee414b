/*
 * Turns clicks from the payment dialog's epoxy items into actions on PaymentDialogFragment, keyed
 * by operation code. Code 13 orders a sku and logs it, 15 switches the payment channel, and 27
 * opens the full PayActivity. The codes match those PaymentDialogController sends. Any other code,
 * or an extra of the wrong type, is ignored.
 */
package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.SkuWrapper
import group.deny.app.analytics.AnalyticsTracker

class PaymentDialogClickListener(
    val fragment: PaymentDialogFragment
) : EpoxyOnItemClickListener {

    override fun onClick(
        operation: Int,
        operationExtra: Any?,
        value: String?,
        sensorData: ItemSensorData?
    ) {
        when (operation) {
            // sku 点击
            13 -> {
                if (operationExtra is SkuWrapper) {
                    val (product, sku) = operationExtra
                    val productId = product.productId
                    // The order uses the product's own id and the fragment's current platform.
                    // pendingProduct is set only after createOrder returns.
                    fragment.createOrder(productId, sku, fragment.currPlatform)
                    fragment.pendingProduct = product
                    // Non-numeric counts fall back to 0, so a coinNum of "abc" logs 0 coins.
                    // priceValue is divided by 100, so 499 logs as 4.99.
                    AnalyticsTracker.trackProductClick(
                        coins = product.coinNum.toIntOrNull() ?: 0,
                        price = product.priceValue / 100f,
                        bonus = product.premiumNum.toIntOrNull() ?: 0,
                        productId = product.productId,
                        orderType = fragment.orderType.toString(),
                        sourcePage = fragment.sourcePage,
                        platform = fragment.currPlatform,
                        eventId = fragment.eventId,
                        eventType = fragment.eventType,
                        source = fragment.source
                    )
                }
            }
            // 切换渠道
            15 -> {
                if (operationExtra is String) {
                    // Matches on channelName, which is the value the controller's channel items
                    // send. An unknown name returns without switching.
                    val channel = fragment.channelList.firstOrNull { pc ->
                        pc.channelName == operationExtra
                    } ?: return
                    "onEpoxyItemClick: getProductList-->${channel.channelCode}"
                    fragment.viewModel.startPayment(channel.channelCode, channel.channelName, true)
                }
            }
            // 查看更多
            27 -> {
                // requireContext throws if the fragment is no longer attached. The fragment's
                // source, page and event fields are copied into the intent.
                fragment.startActivity(
                    PayActivity.createIntent(
                        context = fragment.requireContext(),
                        source = fragment.source,
                        sourcePage = fragment.sourcePage,
                        eventId = fragment.eventId,
                        eventType = fragment.eventType
                    )
                )
            }
        }
    }
}
