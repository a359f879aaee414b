/*
 * Runs a payment dialog that places an order for the sku, channel and payment type passed in its
 * arguments, then reports how the purchase ended. The arguments are read lazily into properties.
 * Those properties, together with the payment clients built for the usable platforms, feed the
 * factory of PaymentDialogViewModel. onViewCreated logs the show event, sets up the state view,
 * registers a local broadcast receiver and subscribes to view-model subjects. Those subscriptions
 * swap the loader for the product page or close the dialog. Store outcomes come back through the
 * BillRestoreListener callbacks, which show errors or toasts, forward successful purchases to the
 * view model and send analytics for clicks and results.
 */
package app.framework.common.ui.payment.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.ViewBindingFragment
import app.framework.common.widgets.DefaultStateHelper
import app.payment.model.ConsumeResult
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult
import app.payment.model.SkuItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.domain.model.PurchaseProduct
import app.ui.binding.PurchaseLayoutBinding
import group.deny.app.analytics.AnalyticsTracker
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicInteger
import billing.BillRestoreListener
import app.payment.platform.PaymentPlatformFactory
import util.ToastUtils

@SensorsDataIgnoreTrackAppViewScreen
class DirectPaymentFragment : ViewBindingFragment<PurchaseLayoutBinding>(), BillRestoreListener {

    companion object {}
    /**
     * Platform ids to build clients for. "googleplay" is dropped only when more than one id is
     * listed and Play services do not report SUCCESS. For example, ["googleplay", "huawei"] on a
     * device without Play services becomes ["huawei"], while a lone ["googleplay"] is kept.
     */
    private val platforms by lazy {
        val googlePlayServiceResult =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val serviceIds = com.bumptech.glide.RequestHeaders.PAYMENT_PLATFORMS.toMutableList()
        if (serviceIds.size == 1 || googlePlayServiceResult == ConnectionResult.SUCCESS) {
        } else {
            serviceIds.remove("googleplay")
        }
        serviceIds
    }

    private val source: String? by lazy {
        arguments?.getString("source")
    }
    private val sourcePage: String by lazy {
        arguments?.getString("source_page") ?: ""
    }
    val skuId: String by lazy { arguments?.getString("sku_id") ?: "" }
    val paymentChannel: String by lazy {
        arguments?.getString("payment_channel") ?: ""
    }

    val paymentType: String by lazy {
        arguments?.getString("payment_type") ?: ""
    }
    private val orderType: Int by lazy {
        // Falls back to 1 both when arguments are missing and when the key is absent.
        arguments?.getInt("order_type", 1) ?: 1
    }

    private val price: String by lazy { arguments?.getString("price") ?: "" }
    private val currencyCode: String by lazy {
        arguments?.getString("currency_code") ?: "US"
    }

    val eventId by lazy { arguments?.getString("event_id") }
    private val eventType by lazy { arguments?.getString("event_type") }

    private val countryCode by lazy { arguments?.getString("country_code") ?: "" }

    @JvmField var stateHelper: DefaultStateHelper? = null
    private var currentProduct: PurchaseProduct? = null
    /**
     * Set by the broadcast receiver and consumed, then cleared, in onResume.
     */
    private var isPaymentFinished = false

    @JvmField
    val requestCounter = AtomicInteger(0)
    /**
     * Orders being placed, keyed by skuId in insertion order; starting a second order for the same
     * sku replaces the earlier entry.
     */
    val pendingOrders = linkedMapOf<String, SkuItem>()
    private val pendingPurchases = arrayListOf<PurchaseInfo>()

    /**
     * Map from platform id to client, built on first use; it needs an attached context. Each
     * client observes this fragment's lifecycle, and onEach hands back the same map.
     */
    val paymentClients by lazy {
        PaymentPlatformFactory.createPaymentPlatforms(
            requireContext(),
            this,
            platforms
        ).onEach { entry ->
            lifecycle.addObserver(entry.value)
        }
    }

    /**
     * The factory passes the clients and the parsed arguments, so the first access to the view
     * model also creates the payment clients.
     */
    val viewModel: PaymentDialogViewModel by viewModels {
        PaymentDialogViewModel.ViewModelFactory(
            paymentClients,
            source,
            platforms, skuId, paymentChannel,
            paymentType,
            orderType,
            price, currencyCode
        )
    }

    val totalProductList by lazy { mutableListOf<PurchaseProduct>() }


    /**
     * Any matching local broadcast only raises the flag; the dialog reacts later, when it resumes.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            isPaymentFinished = true
        }
    }


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PurchaseLayoutBinding {
        return PurchaseLayoutBinding.bind(
            inflater.inflate(
                R.layout.fragment_direct_payment_layout,
                group,
                false
            )
        )
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackPaymentShow(
            sourcePage,
            source,
            eventId,
            eventType
        )
        stateHelper = DefaultStateHelper(mBinding.productPageState).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(
                getString(R.string.something_went_wrong),
                PaymentCancelClickListener(
                    this@DirectPaymentFragment
                )
            )
        }

        // Registered here and unregistered in onDestroyView, so it is live only while the view
        // exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        disposables.add(
            viewModel.productListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    it.data?.let {
                        totalProductList.clear()
                    }
                }
                .subscribe()
        )

        // A balance update ends loading: the product page is shown and the purchase loader hidden.
        disposables.add(
            viewModel.balanceSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.productPageState.visibility = View.VISIBLE
                    mBinding.flLoadingPurchase.visibility = View.GONE
                }
                .subscribe()
        )

        // An order result likewise brings back the product page from behind the loader.
        disposables.add(
            viewModel.orderResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.productPageState.visibility = View.VISIBLE
                    mBinding.flLoadingPurchase.visibility = View.GONE
                }
                .subscribe()
        )

        // Once benefits arrive, the purchase is complete and the dialog closes.
        disposables.add(
            viewModel.benefitsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    dismiss()
                }
                .subscribe()
        )

        // Listen to the selected channel's client on the view model's disposables
        val paymentViewModel = viewModel
        // Products are queried only after the chosen channel's client reports availability. If no
        // client exists for paymentChannel, nothing is queried at all.
        val client = paymentViewModel.paymentClients[paymentChannel]
        if (client != null) {
            paymentViewModel.disposables.add(
                client.checkAvailability()
                    .doOnNext { paymentViewModel.queryProductsForAllClients() }
                    .subscribe()
            )
        }
    }

    private fun showPurchaseError(
        skuId: String?,
        errorCode: String?,
        errorMsg: String?
    ) {
        // Building the dialog needs a context, so nothing is shown or reported after the fragment
        // is detached.
        if (!isAdded) return
        // A missing store message falls back to a generic error text.
        val msg =
            if (errorMsg != null) errorMsg else getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext()).apply {
            setMessage(msg)
            setPositiveButton(getString(R.string.confirm), null)
            setTitle(getString(R.string.dialog_title_error_purchase))
        }.create().show()
        reportPurchaseFinished(skuId, false, errorCode)
    }

    /** Reports how the purchase of skuId ended (see [reportPurchaseFinished]). */
    fun trackPurchase(skuId: String?, cancel: Boolean, error: String?) = reportPurchaseFinished(skuId, cancel, error)

    /**
     * Takes one of two paths. While an order started from a product is current, only a generic
     * result is logged and that product is cleared. Otherwise the result is logged with full
     * product details, but only if the sku matches both a pending purchase and a known product; a
     * missing match ends silently.
     */
    private fun reportPurchaseFinished(skuId: String?, cancel: Boolean, error: String?) {
        currentProduct?.let {
            AnalyticsTracker.trackPurchaseResult(cancel, error)
            currentProduct = null
            return
        }
        val info = pendingPurchases.find { it.skuId == skuId } ?: return
        pendingPurchases.remove(info)
        val item = totalProductList.find { it.productId == skuId } ?: return
        // Any channel whose name contains "huawei", such as "google_huawei", is reported as
        // "huawei"; every other channel is reported as "googleplay".
        val channel = if (!paymentChannel.contains("huawei")) "googleplay" else "huawei"
        // The price is divided by 100 for reporting, so a priceValue of 499 is sent as 4.99. Coin
        // and premium counts that do not parse are sent as 0.
        AnalyticsTracker.trackProductPurchaseResult(
            item.coinNum.toIntOrNull() ?: 0,
            item.priceValue.toFloat() / 100f,
            item.premiumNum.toIntOrNull() ?: 0,
            item.productId,
            cancel,
            channel,
            orderType.toString(),
            sourcePage,
            error
        )
    }

    /**
     * Logs the click for the current product with the same price scaling as the result report;
     * nothing is sent when no product is current.
     */
    private fun reportProductClick() {
        currentProduct?.let {
            AnalyticsTracker.trackProductClick(
                it.coinNum.toIntOrNull() ?: 0,
                it.priceValue.toFloat() / 100f,
                it.premiumNum.toIntOrNull() ?: 0,
                it.productId,
                orderType.toString(),
                sourcePage,
                paymentChannel,
                eventId,
                eventType,
                source
            )
        }
    }

    /**
     * Switches to the loader, records the order and asks the view model to create it. It then
     * marks the product as current, which sends the later result report through the generic path.
     */
    private fun startOrder(
        skuItem: SkuItem,
        product: PurchaseProduct
    ) {
        mBinding.productPageState.visibility = View.GONE
        mBinding.flLoadingPurchase.visibility = View.VISIBLE
        if (skuId == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
        } else {
            pendingOrders[skuId] = skuItem
            viewModel.createOrder(skuId, paymentChannel, paymentType, countryCode)
        }
        currentProduct = product
        reportProductClick()
    }

    /**
     * Returning from another activity ends the Huawei-style client's connection; onResume
     * reconnects it.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.disconnect()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The "huawei" client is tried first, then "google_huawei".
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.connect()
        // Multiplying by 1.0 keeps the full screen width.
        val width = (requireContext().resources.displayMetrics.widthPixels * 1.0).toInt()
        // 设置 Dialog 的宽度和高度
        dialog?.apply {
            window?.apply {
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
        // A broadcast received while the dialog was paused makes the cached balance stale. The
        // balance is refreshed and the dialog closed, and the flag is reset so this runs once per
        // broadcast.
        if (isPaymentFinished) {
            viewModel.userRepository.coreStore.invalidateBalance()
            dismiss()
            isPaymentFinished = false
        }
    }

    /**
     * Consume, disconnect, setup and restore callbacks are not acted on by this dialog.
     */
    override fun onConsumeResult(consumeResult: ConsumeResult) {}

    override fun onServiceDisconnected() {}


    override fun onSetupFinished() {
    }

    override fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {
    }

    override fun onPurchaseResult(result: PurchaseResult) {
        // Maps each store status to a reaction; every status not listed falls through to the same
        // error dialog as UNKNOWN_ERROR.
        when (result.status) {
            ActionStatus.SUCCESS -> {
                // A successful purchase is handed to the view model as a one-item list; a success
                // without purchase info does nothing.
                result.purchaseInfo?.let { info ->
                    viewModel.paymentMethodsSubject.onNext(listOf(info))
                }
            }

            // A login failure gets no reaction here.
            ActionStatus.NOT_LOGIN -> {
            }

            ActionStatus.USER_CANCEL -> {
                dismiss()
                if (isAdded) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.cancel),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (result.skuId.isNotEmpty()) {
                        // Reports under paymentChannel when a client exists for it, and otherwise
                        // under "googleplay".
                        val platformId = paymentClients[paymentChannel]?.let { paymentChannel } ?: "googleplay"
                        viewModel.reportOrder(platformId, result.skuId)
                    }
                    reportPurchaseFinished(result.skuId, false, null)
                }
            }

            // After the toast, products are queried again so that the owned item is reflected.
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(
                    requireContext(),
                    "You have owned the product",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.queryProductsForAllClients()
            }

            ActionStatus.UNKNOWN_ERROR -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }

            else -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
        }
    }

    /**
     * Buys the chosen product; without one (a channel that pays by payment type) the order is made
     * from the requested sku, channel and payment type alone.
     */
    fun purchase(skuItem: SkuItem?, product: PurchaseProduct?) {
        if (skuItem != null && product != null) {
            startOrder(skuItem, product)
            return
        }
        // The fallback path records no pending order, leaves the current product unchanged and
        // logs no click.
        mBinding.productPageState.visibility = View.GONE
        mBinding.flLoadingPurchase.visibility = View.VISIBLE
        viewModel.createOrder(skuId, paymentChannel, paymentType, countryCode)
    }

    /** The payment platform chosen for this dialog: the key of its client in [clients]. */
    val platform: String get() = paymentChannel

    /**
     * Exposes the same map as paymentClients, keyed by platform id.
     */
    val clients get() = paymentClients

    /** Where the payment was started from (the "source" argument), or null. */
    val sourceId: String? get() = source

    /**
     * The store's own purchase screen now takes over: the product page comes back from behind the
     * loader, so that it is there when the user returns.
     */
    fun onPurchaseStarted() {
        // Reverses the loading state that startOrder and purchase set up.
        mBinding.productPageState.visibility = View.VISIBLE
        mBinding.flLoadingPurchase.visibility = View.GONE
    }
}
