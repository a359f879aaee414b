/*
 * Handles clicks on the payment list by click type and acts on PaymentFragment. Type 13 starts an
 * order for a sku, 14 opens a banner's url, and 15 reloads the products of a named channel. For a
 * sku, it stores the sku details under the product id in the fragment's pendingPurchases and shows
 * the loading dialog. It then sends the createOrder result, wrapped as a Resource success or
 * error, to a PaymentStateConsumer, and keeps the subscription in the view model's disposables.
 * Other click types, and items of the wrong type, are ignored.
 */
package app.framework.common.ui.payment

import android.content.Intent
import androidx.core.os.bundleOf
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.login.LoginActivity
import com.idealfic.app.R
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import app.model.ActOperation
import app.resource.Resource
import app.navigation.UrlNavigator
import util.showToast

class PaymentClickHandler(private val fragment: PaymentFragment) : EpoxyOnItemClickListener {
    override fun onClick(clickType: Int, item: Any?, extra: String?, sensorData: ItemSensorData?) {
        when (clickType) {
            // sku clicked: create the order
            13 -> {
                (item as? SkuWrapper)?.let { skuWrapper ->
                    val product = skuWrapper.product ?: return@let
                    val productId = product.productId
                    val getSkuDetailsParams = skuWrapper.sku
                    val platform = fragment.currPlatform

                    // A wrapper without a product has already left the let block above, so it gets
                    // neither an order nor analytics; a product without an id gets only the
                    // failure toast.
                    if (productId == null) {
                        showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.text_create_order_failed)
                        )
                    } else {
                        fragment.loadingDialog.pendingMessage =
                            fragment.getString(R.string.dialog_text_creating_order)
                        fragment.loadingDialog.show()
                        // The sku is stored before createOrder runs, so it is already in place
                        // when any result reaches PaymentStateConsumer.
                        fragment.pendingPurchases[productId] = getSkuDetailsParams
                        val viewModel = fragment.viewModel
                        // Without a selected channel, both the payment type and the country code
                        // are sent as empty strings.
                        val paymentType = fragment.currentChannel?.paymentType ?: ""
                        val countryCode = fragment.currentChannel?.countryCode ?: ""
                        // Errors are turned into Resource.error by onErrorReturn, so failures also
                        // reach PaymentStateConsumer instead of ending at the argument-less
                        // subscribe().
                        val disposable = viewModel.purchaseRepository.createOrder(
                            productId,
                            platform,
                            1,
                            viewModel.orderSource,
                            paymentType,
                            countryCode, null, null
                        )
                            .map { Resource.success(it) }
                            .onErrorReturn { Resource.error(it) }
                            .doOnSuccess(PaymentStateConsumer(viewModel, 2))
                            .subscribe()
                        viewModel.disposables.add(disposable)
                    }
                    // This is set even when productId is null and no order was started.
                    fragment.pendingProduct = product

                    // A missing or non-numeric count is logged as 0.
                    val gem = product.coinNum?.toIntOrNull() ?: 0
                    // The price is divided by 100, so a priceValue of 499 is logged as 4.99.
                    val money = product.priceValue.div(100f)
                    val s = product.premiumNum?.toIntOrNull() ?: 0
                    val sku = product.productId
                    AnalyticsTracker.logSkuClick(
                        sku = sku,
                        gem = gem,
                        s = s,
                        money = money,
                        events = "1",
                        sourcePage = fragment.sourcePage,
                        paymentPlatfrom = fragment.currPlatform,
                    )
                }
            }

            // banner clicked: open its url, or the login screen when that fails
            14 -> {
                (item as? ActOperation)?.let {
                    // navigate reports whether the url was handled; the banner click events, with
                    // position "23", are logged only when it was.
                    val isSuccess = UrlNavigator().navigate(fragment.requireContext(), it.url)
                    if (isSuccess) {
                        Analytics.mFbLogger.logEvent(
                            "event_banner_click",
                            bundleOf("position" to "23", "event_id" to "${it.id}")
                        )
                        AnalyticsTracker.logBannerClick(
                            it.id.toString(), it.popPosition.toString(),
                            it.eventId,
                            groupId = it.groupId.toString()
                        )
                    }
                    // When the url could not be handled, the login screen is opened instead.
                    if (!isSuccess) {
                        fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
                    }
                }
            }

            // payment channel selected: reload the products of that channel
            15 -> {
                (item as? String)?.let { clickedChannel ->
                    fragment.channelList.find { channel ->
                        channel.channelName == clickedChannel
                    }?.let { channel ->
                        fragment.viewModel.loadProducts(channel.channelCode, channel.channelName, true)
                    }
                }
            }
        }
    }
}
