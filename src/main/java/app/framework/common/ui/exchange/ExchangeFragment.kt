/*
 * Hosts a three-column list of exchange items fed by ExchangeViewModel, and also receives restored
 * purchases as a BillRestoreListener. onViewCreated wires the controller, grid, state helper and
 * toolbar, registers three local broadcast receivers, starts the payment clients, and subscribes
 * to the view model's user, state and action streams on the main thread. Two receivers only set
 * flags that onResume consumes, so the deferred refresh and the prime-success dialog run once the
 * fragment is resumed. Restored purchases become CompleteOrder items in
 * PaymentViewModel.paymentResults, and all receivers are unregistered in onDestroyView.
 */
package app.framework.common.ui.exchange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.main.PaymentViewModel
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.widgets.DefaultStateHelper
import billing.BillRestoreListener
import com.idealfic.app.R
import app.ui.binding.ExchangeListBinding
import dialog.AlertDialogBuilder
import group.deny.platform_api.payment.IPaymentClient
import app.di.ServiceLocator
import app.framework.common.ui.payment.log.PaymentLogActivity
import com.elritix.data.UserPreferenceRepository
import app.payment.model.ConsumeResult
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult
import schedulers.SchedulerProvider
import app.payment.platform.PaymentPlatformFactory
import resource.ResourceStatus
import util.StatusBarHelper
import util.ToastUtils

class ExchangeFragment : BaseFragment<ExchangeListBinding>(), BillRestoreListener {

    @JvmField var controller: ExchangeController? = null
    @JvmField var stateHelper: DefaultStateHelper? = null
    private val platforms: List<String> by lazy { com.bumptech.glide.RequestHeaders.PAYMENT_PLATFORMS.toList() }

    /**
     * Built on first access, which needs an attached fragment because of requireContext(). Each
     * client is added once as an observer of the fragment's lifecycle, and later accesses reuse
     * the same map.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        PaymentPlatformFactory.createPaymentPlatforms(requireContext(), this, platforms).onEach {
            lifecycle.addObserver(it.value)
        }
    }

    /**
     * Creating this forces paymentClients to be built, because the factory takes that map.
     */
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, PaymentViewModel.Factory(paymentClients))
            .get(PaymentViewModel::class.java)
    }

    private var refreshPending: Boolean = false
    /**
     * Only marks a refresh as pending and resets the VIP rewards time; the list reload itself
     * waits for onResume.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshPending = true
            (ServiceLocator.provideVipRepository() as UserPreferenceRepository).resetVipRewardsTime()
        }
    }

    val exchangeViewModel: ExchangeViewModel by viewModels {
        ExchangeViewModel.ExchangeViewModelFactory()
    }
    val getPaymentViewModel: PaymentViewModel
        get() = paymentViewModel
    val getExchangeViewModel: ExchangeViewModel
        get() = exchangeViewModel

    private var primeSuccessPending: Boolean = false
    /**
     * Unlike refreshReceiver, this reloads the list at once, but it leaves the prime-success
     * dialog to the next onResume through primeSuccessPending.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            exchangeViewModel.refresh()
            (ServiceLocator.provideVipRepository() as UserPreferenceRepository).resetVipRewardsTime()
            primeSuccessPending = true
        }
    }
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            paymentViewModel.subscribeClients()
        }
    }

    /**
     * Read and cleared only in onRestorePurchases; it must be true before a restore for an empty
     * result to show the empty-restore alert.
     */
    var restorePending = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExchangeListBinding =
        ExchangeListBinding.bind(inflater.inflate(R.layout.exchange_fragment_layout, container, false))

    override fun onRestorePurchases(skuList: List<PurchaseInfo>) {
        if (skuList.isEmpty() && restorePending) {
            val builder = AlertDialogBuilder(requireContext())
            builder.setEmptyRestoreMessage()
            builder.setPositiveText(getString(R.string.confirm))
            builder.setDefaultButtons()
            builder.create().show()
        }
        // Cleared after every callback, empty or not, so a second empty result without a new
        // request shows no alert.
        restorePending = false
        // Each restored purchase becomes one CompleteOrder carrying this app's package name plus
        // its sku, token, order id and channel.
        skuList.forEach {
            getPaymentViewModel.paymentResults.onNext(
                CompleteOrder(
                    requireContext().packageName,
                    it.skuId,
                    it.purchaseToken,
                    it.orderId,
                    it.channel
                )
            )
        }
    }

    override fun onSetupFinished() {
    }

    override fun onConsumeResult(consumeResult: ConsumeResult) {
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
    }

    /**
     * Unregisters the three receivers registered in onViewCreated, before super, so registrations
     * stay paired with the view's lifetime.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(payResultReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(restoreBillsReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity().window, false)
        // A refresh requested by broadcast since the last resume runs here once, and then the flag
        // is cleared.
        if (refreshPending) {
            getExchangeViewModel.refresh()
            refreshPending = false
        }
        if (primeSuccessPending) {
            // Several pay-result broadcasts before one resume still produce a single dialog.
            primeSuccessPending = false
            val primeSuccessDialog = PrimeSuccessDialog()
            // On confirm, a user with no info yet or with a vipLevel other than 2 also gets a bind
            // warning whose link button opens account settings; the prime dialog is dismissed in
            // every case.
            primeSuccessDialog.onConfirmClick = {
                val user = getExchangeViewModel.userInfoSubject.value
                if (!(user != null && user.vipLevel == 2)) {
                    val dialog =
                        NormalDialog.create(
                            getString(R.string.warn),
                            getString(R.string.warn_bind_desc),
                            getString(R.string.skip),
                            getString(R.string.link)
                        )
                    dialog.onPositive = {
                        AccountSettingActivity.start(requireContext())
                    }
                    NormalDialog.showDialog(dialog, childFragmentManager)
                }
                primeSuccessDialog.dismiss()
            }
            primeSuccessDialog.show(childFragmentManager, "PrimeSuccessDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = ExchangeController().apply {
            this.setOnEpoxyItemClickedListener(ExchangeItemClickListener(this@ExchangeFragment))
        }
        // Three spans per row; the controller's spanSizeLookup decides how many columns each model
        // takes.
        GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = checkNotNull(this@ExchangeFragment.controller).spanSizeLookup
        }.also {
            mBinding.list.layoutManager = it
        }
        mBinding.list.setAdapter(checkNotNull(controller).adapter)
        mBinding.list.addItemDecoration(GridSpacingDecoration())
        // Attached to viewLifecycleOwner, so its lifetime follows the view rather than the
        // fragment.
        DefaultStateHelper(mBinding.status).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry on the error state restarts bill restore and the exchange list refresh.
            setError(getString(R.string.something_went_wrong), {
                getPaymentViewModel.subscribeClients()
                exchangeViewModel.refresh()
            })
        }.also {
            stateHelper = it
        }
        mBinding.toolbar.inflateMenu(R.menu.orders_menu)
        // Any menu item opens the payment log, and returning true marks the click as handled.
        mBinding.toolbar.setOnMenuItemClickListener {
            PaymentLogActivity.start(requireContext())
            return@setOnMenuItemClickListener true
        }
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        mBinding.refresh.setOnRefreshListener {
            exchangeViewModel.refresh()
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                payResultReceiver,
                IntentFilter("elritix.intent.action.PAY_RESULT")
            )
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(restoreBillsReceiver, IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS"))
        // This first access builds paymentViewModel together with its payment clients.
        getPaymentViewModel.subscribeClients()

        // Every user-info emission switches the state view to content, even while the list is
        // loading or has failed.
        addDisposables(
            exchangeViewModel.userInfoSubject.hide().observeOn(SchedulerProvider.mainThread()).doOnNext { userVipInfo ->
                stateHelper?.showContent()
                androidx.room.a0_2(this@ExchangeFragment, 11).accept(userVipInfo)
            }.subscribe()
        )

        addDisposables(
            exchangeViewModel.stateSubject.hide().observeOn(SchedulerProvider.mainThread()).doOnNext { result ->
                controller?.let { ctl ->
                    result?.apply {
                        if (status is ResourceStatus.SuccessStatus) {
                            ctl.setVipList(data)
                            stateHelper?.showContent()
                        } else if (status is ResourceStatus.LoadingStatus) {
                            // Loading and error screens appear only over an empty list, so a
                            // pull-to-refresh over existing items keeps those items visible.
                            if (ctl.adapter.itemCount == 0) {
                                stateHelper?.showLoading()
                            }
                        } else if (status is ResourceStatus.Error) {
                            if (ctl.adapter.itemCount == 0) {
                                stateHelper?.showError()
                            }
                        }
                        // The refresh spinner stops on success or error but keeps running while
                        // loading.
                        if (status !is ResourceStatus.LoadingStatus) {
                            mBinding.refresh.isRefreshing = false
                        }
                    }
                }

                // Error messages are toasted even when the list already has items and the error
                // screen stays hidden, and also when the controller is null.
                result?.apply {
                    if (status is ResourceStatus.Error) {
                        this.message?.let { msg -> ToastUtils.showShort(msg) }
                    }
                }
            }.subscribe()
        )

        addDisposables(
            exchangeViewModel.actionSubject.hide().observeOn(SchedulerProvider.mainThread()).doOnNext {
                // Both counts must equal 5; for example, prevDays 4 with continuousDays 5 shows no
                // dialog.
                if (it.prevDays == 5 && it.continuousDays == 5) {
                    DayDoneDialog.newInstance(it).show(childFragmentManager)
                }
                // Any action message is toasted, with or without the dialog.
                it.message?.let { msg -> ToastUtils.showShort(msg) }
            }.subscribe()
        )
    }
}
