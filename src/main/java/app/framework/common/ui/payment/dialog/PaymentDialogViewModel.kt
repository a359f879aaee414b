package app.framework.common.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.payment.model.PurchaseInfo
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.PurchaseRepository
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.resource.Resource
import resource.ResourceStatus

/**
 * Holds the payment dialog's state. The product list, order results and channel checks reach the
 * dialog only through the subjects below.
 */
class PaymentDialogViewModel(
    val paymentClients: Map<String, IPaymentClient>,
    val source: String?,
    val platforms: List<String>,
    val skuId: String,
    val paymentChannel: String,
    val paymentType: String,
    val quantity: Int,
    val price: String,
    val currencyCode: String
) : ViewModel() {
    /**
     * Always the most recent purchase request. Its order number and currency are filled in once
     * the created order arrives.
     */
    var paymentCallback: CompleteOrder? = null
    var orderStateDisposable: AtomicReference<*>? = null
    var productsListDisposable: LambdaSubscriber? = null
    /**
     * The latest payment-method list, with store channels moved to the front.
     */
    var pendingItems: ArrayList<PurchaseInfo>? = null

    val disposables = CompositeDisposable()

    val orderRepository = ServiceLocator.provideSignRepository() as PurchaseRepository
    val userRepository = ServiceLocator.provideUserRepository() as UserDataRepository
    val benefitsRepository = ServiceLocator.provideBenefitsRepository() as BenefitsDataRepository

    val productListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    val balanceSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentOrder>>()
    val paymentMethodsSubject = PublishSubject<List<PurchaseInfo>>()
    val purchaseRequestSubject = PublishSubject<CompleteOrder>()
    val orderResultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentResult>>()
    val benefitsSubject = PublishSubject<List<PaymentOrder>>()
    val couponsSubject = PublishSubject<List<PaymentChannel>>()
    val messageSubject = PublishSubject<Resource<Pair<String, String>>>()

    class ViewModelFactory(
        val paymentClients: Map<String, IPaymentClient>,
        val source: String?,
        val platforms: List<String>,
        val skuId: String,
        val paymentChannel: String,
        val paymentType: String,
        val quantity: Int,
        val price: String,
        val currencyCode: String
    ) : ViewModelProvider.Factory {
        // The cast holds because isAssignableFrom has passed just above.
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
                return PaymentDialogViewModel(
                    paymentClients = paymentClients,
                    source = source,
                    platforms = platforms,
                    skuId = skuId,
                    paymentChannel = paymentChannel,
                    paymentType = paymentType,
                    quantity = quantity,
                    price = price,
                    currencyCode = currencyCode
                ) as T
            }
            // Asking this factory for any other ViewModel class is a programming error.
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    init {
        // Called first, so productListSubject gets its Loading value as soon as the view model
        // exists.
        observeGoogleBilling()

        val paymentMethods = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            paymentMethodsSubject.c(cb.a_2.c),
            { results: List<PurchaseInfo> ->
                val list = ArrayList<PurchaseInfo>()
                var googlePlay: PurchaseInfo? = null
                var huawei: PurchaseInfo? = null
                // If several items share a store name, only the last one is kept. All other items
                // keep their original order.
                results.forEach { item ->
                    when (item.name) {
                        "huawei" -> huawei = item
                        "googleplay" -> googlePlay = item
                        else -> list += item
                    }
                }
                // Store channels are moved to the front of the list
                if (googlePlay != null) list.add(0, googlePlay!!)
                // Huawei is inserted at index 0 last, so it ends up ahead of Google Play. For
                // example, [card, googleplay, huawei, wallet] becomes [huawei, googleplay, card,
                // wallet].
                if (huawei != null) list.add(0, huawei!!)
                pendingItems = list
            },
            Functions.d,
            Functions.c,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        disposables.b(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                paymentMethods,
                { _ -> },
                Functions.d,
                Functions.c,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).d()
        )

        // paymentCallback is replaced before the order is requested. When a created order arrives,
        // it is written into whichever request came last.
        val createdOrders = ObservableFlatMapSingle(purchaseRequestSubject) { order: CompleteOrder ->
            paymentCallback = order
            orderRepository.createOrder(
                order.skuId,
                order.channel,
                order.quantity,
                order.source,
                order.extra,
                order.traceInfo
            )
        }
        disposables.b(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                createdOrders,
                { createdOrder ->
                    paymentCallback?.apply {
                        orderNo = createdOrder.orderNo
                        // A missing currency is stored as an empty string, not null.
                        currency = createdOrder.currency.orEmpty()
                    }
                },
                Functions.d,
                Functions.c,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).d()
        )
    }

    /**
     * Quantity is always 1 here. The purchaseRequestSubject path takes the quantity from the
     * request instead.
     */
    fun createOrder(productId: String, channel: String?, verify: String?, traceInfo: String?) {
        val order = orderRepository
            .createOrder(productId, channel, 1, source, verify, traceInfo)
            .m(FunctionDispatcher.variant15)
        val createOrderDisposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn(order, MultiCaseDispatcher.ERROR_TO_RESULT_N, null)
        ) { orderResult ->
            orderResultSubject.onNext(orderResult)
        }.r()
        disposables.b(createOrderDisposable)
    }

    /**
     * Store channels report success each time their client's connection emits. Other channels are
     * checked with the server and report Success or Error. In both cases the Pair carries the
     * channel code and name.
     */
    fun startPayment(channelCode: String, channelName: String, showLoading: Boolean) {
        if (showLoading) {
            messageSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        }

        if (channelCode == "googleplay" || channelCode == "huawei") {
            "getProductList: ${paymentClients[channelCode]}"
            val client = paymentClients[channelCode]
            // If no client is registered for the store channel, no result is emitted. Any Loading
            // sent above is then left without a follow-up.
            if (client != null) {
                disposables.b(
                    io.reactivex.internal.operators.observable.ObservableDoOnEach(
                        client.observeConnection(),
                        { _ ->
                            messageSubject.onNext(
                                Resource(ResourceStatus.SuccessStatus, Pair(channelCode, channelName))
                            )
                        },
                        Functions.d,
                        Functions.c,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    ).d()
                )
            }
        } else {
            // "app" is sent when skuId is non-blank, otherwise "dialog".
            val channelState = orderRepository
                .checkPaymentChannel(channelCode, if (skuId.isNotBlank()) "app" else "dialog")
                .m {
                    // A null result becomes an empty string.
                    it.result.orEmpty()
                }
                .m(androidx.room.g_2.u)
            val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                io.reactivex.internal.operators.single.c_2(channelState) {
                    messageSubject.onNext(Resource(ResourceStatus.Error(), Pair(channelCode, channelName)))
                }
            ) {
                messageSubject.onNext(Resource(ResourceStatus.SuccessStatus, Pair(channelCode, channelName)))
            }.r()
            // Each call replaces this handle. Earlier checks stay in disposables until onCleared.
            orderStateDisposable = disposable as AtomicReference<*>
            disposables.b(disposable)
        }
    }

    /**
     * Nothing here is added to disposables, so onCleared does not stop the report.
     */
    fun reportOrder(paymentChannel: String?, orderNo: String?) {
        io.reactivex.internal.operators.completable.d_2 {
            benefitsRepository.reportOrder(orderNo, paymentChannel)
        }
            .l(cb.a_2.c)
            .j()
    }

    /**
     * Safe to call again to reload. It emits Loading, hands the previous product subscription to
     * disposables.a, then subscribes to the Google SKU list afresh.
     */
    fun observeGoogleBilling() {
        productListSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        productsListDisposable?.let { disposables.a(it) }

        val products = orderRepository
            .getSkuList(false, "google")
            .f(ua.a_2.b())
        val googleDisposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            products,
            { list -> productListSubject.onNext(Resource(ResourceStatus.SuccessStatus, list)) },
            Functions.d,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).c {
            productListSubject.onNext(Resource(ResourceStatus.Error()))
        }.g()

        // Kept so the next reload can drop this subscription.
        productsListDisposable = googleDisposable as LambdaSubscriber
        disposables.b(googleDisposable)
    }

    /**
     * Subscribes to every client's connection and ignores the values. The subscriptions last until
     * onCleared.
     */
    fun queryProductsForAllClients() {
        paymentClients.forEach { (_, value) ->
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                value.observeConnection(),
                { _ -> },
                Functions.d,
                Functions.c,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).d().also {
                disposables.b(it)
            }
        }
    }

    override fun onCleared() {
        // Ends every subscription added to disposables when the view model is destroyed.
        disposables.e()
    }
}
