/*
 * Shows the purchasable products of one or more payment platforms and connects a view model's Rx
 * subjects to the list, toolbar, dialogs and analytics. The platform list is filtered once, then
 * used to build the platform clients and the view model; this fragment is passed to those clients
 * as their listener, so purchase, consume and restore results all come back through the overrides
 * here. Successful purchases and completed restore rounds are both pushed into
 * viewModel.channelsSubject. A local broadcast only raises a flag, and the next onResume then
 * invalidates the stored balance. The lazy members read requireContext(), so they must first be
 * touched while the fragment is attached, and currPlatform is only assigned in onViewCreated.
 */
package app.framework.common.ui.payment

import dialog.AlertDialogBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.widgets.DefaultStateHelper
import billing.BillRestoreListener
import app.payment.platform.PaymentPlatformFactory
import app.payment.model.ConsumeResult
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult
import app.payment.model.SkuItem
import app.ui.binding.ProductListBinding2
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.PurchaseProduct
import app.dialog.LoadingDialog
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import app.model.PaymentChannel
import org.json.JSONObject
import resource.ResourceStatus

class PaymentFragment : BaseFragment<ProductListBinding2>(), BillRestoreListener, ScreenAutoTracker {
    /**
     * Counts the platforms that have answered in the current restore round; a round ends when it
     * reaches _platforms.size, and the count then goes back to 0.
     */
    private var restoreCount = 0
    lateinit var controller: PaymentController
    /**
     * Set by paymentReceiver and cleared by onResume, so a refresh broadcast received while paused
     * takes effect once on return.
     */
    private var refreshPending = false

    /**
     * Google Play is dropped when its services are unavailable, unless it is the only platform.
     */
    private val _platforms by lazy {
        val googlePlayState =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        com.bumptech.glide.RequestHeaders.PAYMENT_PLATFORMS.toMutableList().also {
            // Worked example: ["googleplay", "huawei"] without working Play services becomes
            // ["huawei"], while a lone ["googleplay"] is kept so the list never ends up empty by
            // this rule.
            if (it.size == 1 || googlePlayState == ConnectionResult.SUCCESS) {
                return@also
            }
            // Removes the first matching entry from the copy made by toMutableList, leaving the
            // shared constant untouched; nothing changes if "googleplay" is absent.
            it.remove("googleplay")
        }
    }
    /**
     * While non-null, purchase outcomes go to AnalyticsTracker.submit; when null,
     * reportPurchaseResult treats the result as belonging to a restored purchase.
     */
    var pendingProduct: PurchaseProduct? = null
    /**
     * The field holds the Lazy itself, so callers read autoBack.value, which is false when there
     * are no arguments.
     */
    @JvmField val autoBack = lazy { arguments?.getBoolean("auto_back") ?: false }
    /**
     * Defaults to "0"; it is passed to the view model factory and to Analytics.logPurchase.
     */
    val source by lazy { arguments?.getString("source") ?: "0" }
    val sourcePage by lazy { arguments?.getString("source_page") ?: "" }
    lateinit var currPlatform: String
    var currentChannel: PaymentChannel? = null
    @JvmField var stateHelper: DefaultStateHelper? = null
    val totalProductList by lazy { arrayListOf<PurchaseProduct>() }
    /**
     * When true, the next restore round that finds no purchases shows a dialog; every completed
     * round resets it to false.
     */
    @JvmField var showEmptyRestore = false
    @JvmField val channelList = arrayListOf<PaymentChannel>()

    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(requireContext())
    }
    private val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
    val paymentClients by lazy {
        // Each client is registered as a lifecycle observer of this fragment; the map is keyed by
        // platform name, as the lookups by "huawei", "google_huawei" and currPlatform show.
        PaymentPlatformFactory.createPaymentPlatforms(requireContext(), this, _platforms).onEach {
            lifecycle.addObserver(it.value)
        }
    }
    val viewModel by lazy {
        // Gets the same clients and platform list, so the first access to viewModel also builds
        // paymentClients and resolves _platforms.
        ViewModelProvider(this, PaymentViewModel.PaymentViewModelFactory(paymentClients, source, _platforms))
            .get(PaymentViewModel::class.java)
    }
    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    @JvmField var requestCounter = AtomicInteger(0)
    /**
     * Looked up by skuId in onConsumeResult; a missing key or a null value means that consume is
     * not logged.
     */
    val pendingPurchases = LinkedHashMap<String, SkuItem?>()

    /**
     * Collects the restore results of every platform until all of them have answered.
     */
    private val restoredSkus = arrayListOf<PurchaseInfo>()
    /**
     * Holds restored purchases until their result is reported; reportPurchaseResult removes each
     * entry it matches, so each one is tracked at most once.
     */
    private val restoreSkuList = arrayListOf<PurchaseInfo>()

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory())
            .get(SensorReportViewModel::class.java)
    }

    private val paymentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only records the request; the actual balance invalidation waits for onResume.
            refreshPending = true
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductListBinding2 {
        return ProductListBinding2.bind(
          inflater.inflate(
            R.layout.fragment_payment_layout,
            container,
            false
          )
        )
    }

    private fun showPurchaseError(
      skuId: String,
      errorCode: String?,
      errorMsg: String?
    ) {
        // requireContext() and getString would throw once the fragment is detached, so the dialog
        // and the report are skipped entirely in that case.
        if (!isAdded) return
        loadingDialog.dismiss()
        // Falls back to the generic error text when the platform gives no message.
        val errorMessage = errorMsg ?: getString(R.string.dialog_text_error_other)
        AlertDialogBuilder(requireContext()).apply {
            params.message = errorMessage
            setPositiveText(getString(R.string.confirm))
            params.title = getString(R.string.dialog_title_error_purchase)
        }.also { it.create().show() }
        // The error code, not the text, is what gets reported as the message.
        reportPurchaseResult(skuId, false, errorCode)
    }

    /**
     * Without a pending product the result belongs to a restored purchase.
     */
    private fun reportPurchaseResult(skuId: String, success: Boolean, message: String?) {
        if (pendingProduct == null) {
            // A skuId that is not among the restored purchases, or that has no product in
            // totalProductList, is dropped without any tracking.
            val restored = restoreSkuList.find { it.skuId == skuId } ?: return
            restoreSkuList.remove(restored)
            val product = totalProductList.find { it.productId == skuId } ?: return
            // Any platform name that lacks "huawei" is reported as "googleplay"; for example
            // "google_huawei" contains "huawei" and is reported as "huawei".
            val platform = if (!currPlatform.contains("huawei")) "googleplay" else "huawei"
            // Numeric fields that fail to parse count as 0, and a priceValue of 499 is sent as
            // 4.99.
            AnalyticsTracker.trackProductPurchaseResult(
              product.coinNum.toIntOrNull() ?: 0,
              product.priceValue / 100.0F,
              product.premiumNum.toIntOrNull() ?: 0,
              product.productId,
              !success && message == null,
              platform,
              "1",
              sourcePage,
              message
            )
            // The restored path returns here, leaving pendingProduct unchanged.
            return
        }
        AnalyticsTracker.submit(success, message)
        pendingProduct = null
    }

    override fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {
        // Trace with two platforms: the first call only adds its list (count 1); the second adds
        // its list, sees 2 == _platforms.size and processes the combined results.
        restoreCount += 1
        if (restoreCount == _platforms.size) {
            restoredSkus.addAll(restoreSkus)
            // Every restored purchase of the round is also kept for later result tracking,
            // including duplicates.
            restoreSkuList.addAll(restoredSkus)
            if (restoredSkus.isEmpty()) {
                if (showEmptyRestore) {
                    AlertDialogBuilder(requireContext()).apply {
                        setEmptyRestoreMessage()
                        setPositiveText(getString(R.string.confirm))
                        setEmptyRestoreTitle()
                    }.also { it.create().show() }
                }
            } else {
                val consumeItems = arrayListOf<PurchaseInfo>()
                // distinct() drops entries that are equal according to PurchaseInfo.equals and
                // keeps first-seen order.
                consumeItems.addAll(restoredSkus.distinct())
                viewModel.channelsSubject.onNext(consumeItems)
            }
            // Resets the round so that the next restore starts with an empty buffer and a count of
            // 0.
            showEmptyRestore = false
            restoredSkus.clear()
            restoreCount = 0
        } else {
            restoredSkus.addAll(restoreSkus)
        }
    }

    override fun getTrackProperties(): JSONObject {
        // The escaped dollar sign makes the key the literal "$title".
        return JSONObject().put("\$title", "pay")
    }

    override fun getScreenUrl(): String {
        return "pay"
    }

    override fun onConsumeResult(result: ConsumeResult) {
        if (!isAdded) return
        // Only successful consumes are logged, using the price in micros and the currency from the
        // stored SkuItem.
        if (result.status == ActionStatus.SUCCESS) {
            pendingPurchases[result.skuId]?.also { sku ->
                Analytics.logPurchase(sku.microsPrice, sku.currency, source)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The "huawei" client takes precedence over "google_huawei"; it is disconnected after any
        // activity result whatever the request code, and onResume connects it again.
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.disconnect()
    }

    override fun onPurchaseResult(result: PurchaseResult) {
        when (result.status) {
            ActionStatus.SUCCESS -> {
                // A success without purchaseInfo is ignored; otherwise the purchase goes through
                // the same subject that restores use.
                val info = result.purchaseInfo ?: return
                viewModel.channelsSubject.onNext(listOf(info))
            }
            ActionStatus.USER_CANCEL -> {
                val skuId = result.skuId
                if (!isAdded) return
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                // An empty skuId skips the cancel call, but pendingProduct is still cleared below.
                if (skuId.isNotEmpty()) {
                    val platformApi = paymentClients[currPlatform]
                    // Uses whatever getOrderId returns on the current platform's client, and
                    // "googleplay" when there is no such client or it returns null.
                    val platform = platformApi?.getOrderId() ?: "googleplay"
                    // Runs on the io scheduler without waiting for the result, so the UI thread is
                    // not blocked.
                    Completable.fromAction(CancelPurchaseAction(viewModel, skuId, platform))
                      .subscribeOn(Schedulers.io())
                      .subscribe()
                }
                // Clearing this sends any later result for the same product down the
                // restored-purchase path.
                pendingProduct = null
            }
            // A not-logged-in status produces no dialog, toast or report.
            ActionStatus.NOT_LOGIN -> {
            }
            ActionStatus.PRODUCT_OWNED -> {
                if (!isAdded) return
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                // Instead of the error dialog, the view model's client payment observation is
                // started again.
                viewModel.observeClientPayments()
            }
            else -> showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
        }
    }

    fun onDismissed() {
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated, so each view creation keeps exactly one
        // registered receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(paymentReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reconnects the client that onActivityResult disconnected, using the same key precedence.
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.connect()
        if (refreshPending) {
            // Consumes the flag so the balance is invalidated once per received broadcast burst,
            // not on every resume.
            viewModel.purchaseRepository.coreStore.invalidateBalance()
            refreshPending = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.sensorsDataApi?.track("view_purchase", JSONObject().put("source_page", sourcePage))

        controller = PaymentController().apply {
            setOnEpoxyItemClickedListener(PaymentClickHandler(this@PaymentFragment))
            setOnBannerItemVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
                Analytics.mFbLogger
                  .logEvent("event_banner_show", bundleOf("position" to "23", "event_id" to bannerId))
                saViewModel.updateBannerExposure(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
            }
        }

        // An item counts as partially seen once 75 percent of it is visible, which drives the
        // banner visibility callback above.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.productList)
        // Disabling the animator avoids change animations when the controller rebuilds the models.
        mBinding.productList.itemAnimator = null
        mBinding.productList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.productList.adapter = controller.adapter
        mBinding.productList.addItemDecoration(PaymentItemDecoration())
        stateHelper = DefaultStateHelper(mBinding.productPageState).also { helper ->
            helper.attach(viewLifecycleOwner)
            val emptyText = getString(R.string.there_is_nothing)
            helper.setEmptyContent(R.drawable.img_list_empty_state, emptyText)
            helper.setError(getString(R.string.page_retry), PaymentClickListener(this@PaymentFragment, 0))
        }
        val filter = IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(paymentReceiver, filter)
        with(mBinding) {
            // The menu has to be inflated before the subscribers below call menu.getItem(0).
            toolbar.inflateMenu(R.menu.google_play_billing_menu)
            toolbar.setOnMenuItemClickListener(androidx.room.f_2(this@PaymentFragment, 8))
            toolbar.setNavigationOnClickListener(PaymentClickListener(this@PaymentFragment, 1))
        }
        // Start from the first filtered platform; later channel updates overwrite it, and this
        // line throws if _platforms is empty.
        currPlatform = _platforms[0]
        addDisposable {
            viewModel
              .purchaseSubject
              .hide()
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext { resource ->
                  if (resource.status == ResourceStatus.LoadingStatus) {
                      // The dialog is visible only while the status is LoadingStatus, and any
                      // other status dismisses it.
                      paymentLoadingDialog.show()
                  } else {
                      paymentLoadingDialog.dismiss()
                  }
                  if (resource.status == ResourceStatus.SuccessStatus) {
                      val data = resource.data
                      if (data != null) {
                          // first is the platform name and second the channel code; for example
                          // "huawei" as first leaves the menu item visible.
                          currPlatform = data.first
                          controller.updateCurrentChannel(data.second)
                          // Becomes null when the code is not in the latest channelList.
                          currentChannel = channelList.find { it.channelCode == data.second }
                          // The menu is only offered for Google Play and Huawei.
                          val item = mBinding.toolbar.menu.getItem(0)
                          item.isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
                      }
                  }
              }
              .subscribe()
        }
        addDisposable {
            viewModel
              .channelListSubject
              .hide()
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext {
                  // An empty list is ignored, so the previous channels and platform stay in
                  // effect.
                  if (it.isNotEmpty()) {
                      currPlatform = it[0].channelCode
                      channelList.clear()
                      channelList.addAll(it)
                      val item = mBinding.toolbar.menu.getItem(0)
                      item.isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
                  }
              }
              .subscribe()
        }
        // The remaining subjects are handled by helper objects that each receive this fragment and
        // an integer selecting their handling.
        disposables.add(
          viewModel
            .productsSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PaymentStateConsumer(this, 1))
            .subscribe()
        )
        disposables.add(
          viewModel
            .skuListSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PaymentDialogConsumer(this, 1))
            .subscribe()
        )
        disposables.add(
          viewModel
            .paymentResultSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(androidx.room.z_2(this, 27))
            .subscribe()
        )
        disposables.add(
          viewModel
            .walletSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchCallback(this, 25))
            .subscribe()
        )
        // Page state goes straight to subscribe instead of doOnNext.
        disposables.add(
          viewModel
            .pageStateSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultDispatcher(this, 0))
        )
    }


    /**
     * A channel switch's result (viewModel.purchaseSubject), handled as onViewCreated's subscriber
     * does; the Java dispatcher PaymentStateConsumer's kind 0 calls this.
     */
    fun onChannelSwitched(resource: app.resource.Resource<Pair<String, String>>) {
        // Any status other than LoadingStatus dismisses the dialog, including an error.
        if (resource.status == ResourceStatus.LoadingStatus) paymentLoadingDialog.show() else paymentLoadingDialog.dismiss()
        val data = resource.data
        if (resource.status == ResourceStatus.SuccessStatus && data != null) {
            currPlatform = data.first
            controller.updateCurrentChannel(data.second)
            currentChannel = channelList.find { it.channelCode == data.second }
            // The menu item is hidden for every platform other than "googleplay" and "huawei".
            mBinding.toolbar.menu.getItem(0).isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
        }
    }

    /**
     * A new channel list (viewModel.channelListSubject), handled as onViewCreated's subscriber
     * does; the Java dispatcher PaymentDialogConsumer's kind 0 calls this.
     */
    fun onChannelsLoaded(list: List<PaymentChannel>) {
        if (list.isNotEmpty()) {
            // The first channel in the list decides the current platform, replacing the one set
            // from _platforms or from an earlier switch.
            currPlatform = list[0].channelCode
            channelList.clear()
            channelList.addAll(list)
            mBinding.toolbar.menu.getItem(0).isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
        }
    }
    companion object

    /** Reports a purchase's outcome, as the order-result handler sees it (see [reportPurchaseResult]). */
    fun trackPurchaseResult(skuId: String, success: Boolean, message: String?) =
        reportPurchaseResult(skuId, success, message)
}
