/*
 * Runs a bottom-anchored payment screen that reads its purchase parameters from the arguments,
 * builds payment clients for the usable platforms and hands them to a PaymentDialogViewModel.
 * onViewCreated connects the Epoxy controller to the list and sets up a state helper for empty and
 * error views. It also registers a local broadcast receiver and subscribes to the view model's
 * subjects, whose handlers keep currPlatform, selectedChannel and channelList in step with the
 * latest channel check and channel list. A purchase runs startPurchase, then createOrder, then
 * viewModel.createOrder. Results return through the PaymentListener callbacks, which pass
 * successes to the view model and show and track errors. Most lazy properties call requireContext,
 * so they must first be read while the fragment is attached.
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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.framework.common.ViewBindingFragment
import app.framework.common.widgets.DefaultStateHelper

import app.model.PaymentChannel

import app.payment.platform.PaymentPlatformFactory

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.domain.model.PurchaseProduct

import app.ui.binding.DialogFragmentPaymentLayoutBinding

import group.deny.app.analytics.AnalyticsTracker
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.atomic.AtomicInteger


import group.deny.platform_api.payment.PaymentListener

import app.dialog.LoadingDialog

import resource.ResourceStatus

import group.deny.platform_api.payment.model.ActionStatus as OrderState
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult
import app.payment.model.SkuItem as SkuDetail

import util.ToastUtils as AppUtils

/**
 * Implements PaymentListener so it can pass itself to PaymentPlatformFactory as the listener of
 * every client it creates.
 */
class PaymentDialogFragment : ViewBindingFragment<DialogFragmentPaymentLayoutBinding>(), PaymentListener {
    companion object {
        fun newInstance(
            skuId: String? = null,
            source: String? = null,
            paymentChannel: String? = null,
            paymentType: String? = null,
            orderType: Int? = null,
            price: String? = null,
            currencyCode: String? = null,
            sourcePage: String? = null,
            eventId: String? = null,
            eventType: String? = null,
        ): PaymentDialogFragment = PaymentDialogFragment().apply {
            // Every argument goes into the bundle, nulls included, and the lazy getters below read
            // it back with fallbacks. For example, orderType = null stores a null value, and
            // getInt("order_type", 1) then returns 1.
            arguments = bundleOf(
                "source" to source,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType,
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to sourcePage,
                "event_id" to eventId,
                "event_type" to eventType,
            )
        }
    }

    @JvmField var stateHelper: DefaultStateHelper? = null
    lateinit var controller: PaymentDialogController
    /**
     * Set by refreshReceiver and acted on only in onResume, so the dismissal happens when the
     * fragment next resumes rather than inside the broadcast.
     */
    private var shouldDismiss: Boolean = false
    var pendingProduct: PurchaseProduct? = null
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException. It
     * later holds a key used to look up paymentClients.
     */
    lateinit var currPlatform: String

    /**
     * Looked up in channelList by channel code. While it is null, createOrder sends empty strings
     * for paymentType and countryCode.
     */
    @JvmField var selectedChannel: PaymentChannel? = null
    @JvmField val channelList = ArrayList<PaymentChannel>()
    val totalProductList by lazy { ArrayList<PurchaseProduct>() }
    /**
     * Copies PAYMENT_PLATFORMS and drops "googleplay" only when Play services is unavailable and
     * the list has more than one entry. For example, ["googleplay","huawei"] becomes ["huawei"],
     * while ["googleplay"] is kept as is.
     */
    private val platforms: List<String> by lazy {
        val isGoogleAvailable = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        com.bumptech.glide.RequestHeaders.PAYMENT_PLATFORMS.toMutableList().apply {
            if (size != 1 && !isGoogleAvailable) {
                remove("googleplay")
            }
        }
    }

    /**
     * Missing arguments fall back to "", except orderType (1) and currencyCode ("US"), while
     * source, eventId and eventType stay nullable.
     */
    private val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }
    val source by lazy { arguments?.getString("source") }
    val sourcePage by lazy { arguments?.getString("source_page") ?: "" }
    val skuId by lazy { arguments?.getString("sku_id") ?: "" }
    val paymentChannel by lazy { arguments?.getString("payment_channel") ?: "" }
    val paymentType by lazy { arguments?.getString("payment_type") ?: "" }
    val orderType by lazy { arguments?.getInt("order_type", 1) ?: 1 }
    private val price by lazy { arguments?.getString("price") ?: "" }
    private val currencyCode by lazy { arguments?.getString("currency_code") ?: "US" }
    val eventId by lazy { arguments?.getString("event_id") }
    val eventType by lazy { arguments?.getString("event_type") }

    private val paymentLoadingDialog by lazy { PaymentLoadingDialog(requireContext()) }
    /**
     * Clients are keyed by platform name, and each one is added as an observer of the fragment's
     * lifecycle. They are first built when viewModel or onResume reads this map.
     */
    val paymentClients: Map<String, IPaymentClient> by lazy {
        val clients = PaymentPlatformFactory.createPaymentPlatforms(requireContext(), this, platforms)
        clients.values.forEach { client -> lifecycle.addObserver(client) }
        clients
    }

    /**
     * Because this fragment is the owner, the factory's arguments only matter when the provider
     * has no stored PaymentDialogViewModel yet.
     */
    val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModel.ViewModelFactory(
                paymentClients,
                source,
                platforms,
                skuId,
                paymentChannel,
                paymentType,
                orderType,
                price,
                currencyCode
            )
        )[PaymentDialogViewModel::class.java]
    }

    /**
     * Only raises the flag; the balance refresh and dismissal wait for onResume.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            shouldDismiss = true
        }
    }

    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentPaymentLayoutBinding.inflate(inflater, container, false)

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackPaymentShow(sourcePage, source, eventId, eventType)

        controller = PaymentDialogController()
        controller.setOnEpoxyItemClickedListener(PaymentDialogClickListener(this))
        // Disables item change animations for the channel and product list.
        mBinding.rvList.itemAnimator = null
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = controller.adapter
        mBinding.rvList.addItemDecoration(PaymentItemDecoration())
        val dsl = DefaultStateHelper(mBinding.productPageState)
        dsl.attach(viewLifecycleOwner)
        // 设置内容为空时显示的样式
        dsl.setEmptyContent(
            R.drawable.img_list_empty_state,
            getString(R.string.there_is_nothing)
        )
        // The error view's retry action calls viewModel.observeGoogleBilling again.
        dsl.setError(getString(R.string.something_went_wrong)) {
            viewModel.observeGoogleBilling()
        }
        stateHelper = dsl
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        // platforms[0] throws IndexOutOfBoundsException if PAYMENT_PLATFORMS is empty.
        currPlatform = platforms[0] // 默认为第一个平台
        // Any status other than Loading dismisses the loading dialog. On Success, the pair's first
        // value becomes currPlatform and its second is the channel code passed to the controller
        // and matched in channelList.
        addDisposable {
            viewModel.messageSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    if (resource.status == ResourceStatus.LoadingStatus) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (resource.status == ResourceStatus.SuccessStatus) {
                        val channel = resource.data
                        if (channel != null) {
                            currPlatform = channel.first
                            controller.updateCurrentChannel(channel.second)
                            selectedChannel = channelList.firstOrNull { it.channelCode == channel.second }
                        }
                    }
                }
                .subscribe()
        }
        // A non-empty list replaces channelList and makes its first entry's channelCode the
        // current platform. An empty list leaves both unchanged.
        addDisposable {
            viewModel.couponsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { list ->
                    if (list.isNotEmpty()) {
                        currPlatform = list[0].channelCode
                        channelList.clear()
                        channelList.addAll(list)
                    }
                }
                .subscribe()
        }

        disposables.add(
            viewModel.productListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(androidx.room.f_2(this, 29))
                .subscribe()
        )
        disposables.add(
            viewModel.balanceSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(app.framework.common.ads.SwitchedCallback(this, 26))
                .subscribe()
        )
        // The first handler hides the overlay that startPurchase showed, and it runs before
        // TaggedCallback for each emission.
        disposables.add(
            viewModel.orderResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    if (resource.status == ResourceStatus.SuccessStatus) {
                        mBinding.flLoadingPurchase.isVisible = false
                    }
                }
                .doOnNext(app.framework.common.ads.TaggedCallback(this, 0))
                .subscribe()
        )
        // Closes the screen once any benefits arrive, but only when the "auto_back" argument was
        // true; it defaults to false.
        disposables.add(
            viewModel.benefitsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { orders ->
                    if (orders.isNotEmpty() && autoBack) {
                        dismiss()
                    }
                }
                .subscribe()
        )
    }

    /**
     * Looks for a "huawei" client first, then "google_huawei", and connects whichever is found.
     * The window is then sized to the full screen width and pinned to the bottom.
     */
    override fun onResume() {
        super.onResume()
        val hwClient = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        hwClient?.connect()
        val screenWidthPx = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(screenWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // After an ACTION_H5_REFRESH broadcast, the cached balance is invalidated before
        // dismissing, and the flag is reset so this runs only once.
        if (shouldDismiss) {
            viewModel.userRepository.coreStore.invalidateBalance()
            dismiss()
            shouldDismiss = false
        }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    /**
     * Disconnects the same client chosen in onResume after every activity result, whatever the
     * request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hwClient = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        hwClient?.disconnect()
    }

    @JvmField var requestCounter = AtomicInteger(0)
    /**
     * Keyed by the event id given to createOrder. A repeated id overwrites its earlier entry, and
     * LinkedHashMap keeps insertion order.
     */
    val pendingOrders = LinkedHashMap<String, SkuDetail?>()
    /**
     * Searched by trackPurchase, which removes a matching entry once it is used.
     */
    private val restoreSkus = ArrayList<PurchaseInfo>()

    override fun onOrderRequested(status: OrderState) {
        if (!isAdded) return
    }

    override fun onPurchaseStart() {
    }

    override fun onPurchaseFinish() {
    }

    /**
     * A SUCCESS without purchaseInfo and NOT_LOGIN both do nothing. UNKNOWN_ERROR and every
     * unlisted status share the error dialog path.
     */
    override fun onPurchaseResult(status: PurchaseResult) {
        when (status.status) {
            ActionStatus.NOT_LOGIN -> {
            }
            ActionStatus.SUCCESS -> {
                val info = status.purchaseInfo
                if (info != null) {
                    viewModel.paymentMethodsSubject.onNext(listOf(info))
                }
            }
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT)
                    .show()
                // Calls observeGoogleBilling again after telling the user the product is already
                // owned.
                viewModel.observeGoogleBilling()
            }
            ActionStatus.USER_CANCEL -> {

                // This check comes before requireContext, which throws once the fragment is
                // detached.
                if (!isAdded) return
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                if (status.skuId.isNotEmpty()) {
                    // The platform is currPlatform only if paymentClients has a client under that
                    // key; otherwise it is "googleplay". For example, currPlatform "huawei" with
                    // no "huawei" client cancels on "googleplay". An empty skuId skips the cancel,
                    // but pendingProduct is cleared either way.
                    viewModel.cancelOrder(
                        status.skuId,
                        paymentClients[currPlatform]?.let { currPlatform }
                            ?: "googleplay"
                    )
                }
                pendingProduct = null
            }
            ActionStatus.UNKNOWN_ERROR -> {
                showErrorDialog(status.skuId, status.errorCode, status.errorMsg)
            }
            else -> {
                showErrorDialog(status.skuId, status.errorCode, status.errorMsg)
            }
        }
    }

    override fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {

    }

    /**
     * A null msg falls back to the generic error string. The platform argument is passed on as
     * trackPurchase's errorMsg, and the dialog only has a dismissing confirm button.
     */
    fun showErrorDialog(orderId: String, platform: String?, msg: String?) {
        if (!isAdded) return
        loadingDialog.dismiss()
        val finalMsg = msg ?: getString(R.string.dialog_text_error_other)
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setMessage(finalMsg)
        builder.setPositiveButton(getString(R.string.confirm), null)
        builder.setTitle(getString(R.string.dialog_title_error_purchase))
        builder.create().show()
        trackPurchase(orderId, false, platform)
    }

    /**
     * A null eventId shows a toast and returns before the loading dialog appears or pendingOrders
     * changes.
     */
    fun createOrder(eventId: String?, orderCurrency: SkuDetail?, platform: String) {
        if (eventId == null) {
            AppUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
            return
        }
        loadingDialog.pendingMessage = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()
        pendingOrders[eventId] = orderCurrency
        val channel = selectedChannel
        viewModel.createOrder(eventId, platform, channel?.paymentType ?: "", channel?.countryCode ?: "")
    }

    /**
     * Hides the product state view and shows the purchase overlay until orderResultSubject reports
     * success. It passes the skuId argument as the event id, which defaults to "" and so is never
     * null here.
     */
    fun startPurchase(skuDetails: SkuDetail?) {
        mBinding.productPageState.isVisible = false
        mBinding.flLoadingPurchase.isVisible = true
        createOrder(skuId, skuDetails, currPlatform)
    }

    /**
     * With no pendingProduct, the event is only reported when both a restoreSkus entry and a
     * totalProductList product match the id. The restore entry is removed even if no product
     * matches. Otherwise the result goes to AnalyticsTracker.submit and pendingProduct is cleared.
     */
    fun trackPurchase(userId: String, success: Boolean, errorMsg: String?) {
        if (pendingProduct == null) {
            val sku = restoreSkus.firstOrNull { it.skuId == userId } ?: return
            restoreSkus.remove(sku)

            val product = totalProductList.firstOrNull { it.productId == userId } ?: return
            // Only a case-insensitive "huawei" reports "huawei", so "google_huawei" or any other
            // platform reports "googleplay".
            val paymentChannel = if (!currPlatform.equals("huawei", ignoreCase = true)) {
                "googleplay"
            } else {
                "huawei"
            }
            val orderType = orderType.toString()
            val amount = product.coinNum
            // Non-numeric coinNum or premiumNum becomes 0, and priceValue is divided by 100, so
            // 499 reports 4.99. The flag is true only for a failure with no error message.
            AnalyticsTracker.trackProductPurchaseResult(
                amount.toIntOrNull() ?: 0,
                product.priceValue / 100f,
                product.premiumNum.toIntOrNull() ?: 0,
                product.productId,
                !success && errorMsg == null,
                paymentChannel,
                orderType,
                sourcePage,
                errorMsg,
            )
        } else {
            AnalyticsTracker.submit(success, errorMsg)
            pendingProduct = null
        }
    }

    /**
     * The channel check's result (viewModel.messageSubject), handled as onViewCreated's subscriber
     * does; the Java dispatcher ChannelFilterConsumer's kind 0 calls this.
     */
    fun onChannelChecked(resource: app.resource.Resource<Pair<String, String>>) {
        // Every status except Loading dismisses the dialog, including errors. Channel fields
        // change only on Success with non-null data.
        if (resource.status == ResourceStatus.LoadingStatus) paymentLoadingDialog.show() else paymentLoadingDialog.dismiss()
        val channel = resource.data
        if (resource.status == ResourceStatus.SuccessStatus && channel != null) {
            currPlatform = channel.first
            controller.updateCurrentChannel(channel.second)
            selectedChannel = channelList.firstOrNull { it.channelCode == channel.second }
        }
    }

    /**
     * A new channel list (viewModel.couponsSubject), handled as onViewCreated's subscriber does;
     * the Java dispatcher PaymentErrorConsumer's kind 0 calls this.
     */
    fun onChannelsLoaded(list: List<PaymentChannel>) {
        // An empty list is ignored, so an earlier non-empty channel list and platform remain.
        if (list.isNotEmpty()) {
            currPlatform = list[0].channelCode
            channelList.clear()
            channelList.addAll(list)
        }
    }
}
