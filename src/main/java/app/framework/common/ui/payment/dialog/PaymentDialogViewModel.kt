/*
 * Backs the payment dialog: on creation it starts loading the sku list and the channel list from
 * the purchase repository. It also wires the paymentMethodsSubject and purchaseRequestSubject
 * inputs into pipelines that run for the whole ViewModel life. Results reach the UI only through
 * the subjects: BehaviorSubjects hold the product list, created order and order result, and
 * PublishSubjects carry one-off values. Callers drive it through createOrder, startPayment,
 * cancelOrder and reportOrder, or by pushing onto the input subjects. Most subscriptions sit in
 * one CompositeDisposable that onCleared disposes, and the nested factory is how the constructor
 * arguments arrive.
 */
package app.framework.common.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.payment.ResultDispatcher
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
 * skuId only chooses the check context in startPayment, and source goes to createOrder, where null
 * is sent as an empty string.
 */
class PaymentDialogViewModel(
    @JvmField val paymentClients: Map<String, IPaymentClient>,
    @JvmField val source: String?,
    @JvmField val platforms: List<String>,
    @JvmField val skuId: String,
    @JvmField val paymentChannel: String,
    @JvmField val paymentType: String,
    @JvmField val quantity: Int,
    @JvmField val price: String,
    @JvmField val currencyCode: String
) : ViewModel() {
    /**
     * Always the most recent purchase sent for verification (set by OrderProductMapper).
     */
    @JvmField var paymentCallback: CompleteOrder? = null
    /**
     * Holds the latest non-store channel check from startPayment; each call overwrites it, and the
     * same subscription also sits in disposables.
     */
    @JvmField var orderStateDisposable: AtomicReference<*>? = null
    /**
     * The current sku list subscription, kept so observeGoogleBilling can remove the previous one
     * before subscribing again.
     */
    @JvmField var productsListDisposable: LambdaSubscriber<*>? = null
    /**
     * Payment methods after reordering, written on an io thread by the pipeline in init and
     * replaced whole on each emission, never merged.
     */
    @JvmField var pendingItems: ArrayList<PurchaseInfo>? = null

    /**
     * onCleared disposes this, and after that any disposable added to it is disposed at once.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * The locator results are cast to concrete repository types, so another implementation fails
     * with ClassCastException when the ViewModel is built.
     */
    @JvmField val orderRepository = ServiceLocator.provideSignRepository() as PurchaseRepository
    @JvmField val userRepository = ServiceLocator.provideUserRepository() as UserDataRepository
    @JvmField val benefitsRepository = ServiceLocator.provideBenefitsRepository() as BenefitsDataRepository

    /**
     * Behavior subjects hand their latest value to a view that subscribes later, while the
     * PublishSubjects below only reach observers already subscribed when a value is sent.
     */
    @JvmField val productListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    @JvmField val balanceSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentOrder>>()
    @JvmField val paymentMethodsSubject = PublishSubject.create<List<PurchaseInfo>>()
    @JvmField val purchaseRequestSubject = PublishSubject.create<CompleteOrder>()
    @JvmField val orderResultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentResult>>()
    @JvmField val benefitsSubject = PublishSubject.create<List<PaymentOrder>>()
    @JvmField val couponsSubject = PublishSubject.create<List<PaymentChannel>>()
    @JvmField val messageSubject = PublishSubject.create<Resource<Pair<String, String>>>()

    /**
     * ViewModelProvider caches the instance it creates, so these arguments only take effect the
     * first time for a given owner.
     */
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
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields this
            // class too, and unrelated classes fall through to the exception.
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
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the subjects and
     * repositories above already exist here; moving this block above them would leave them null
     * when used.
     */
    init {
        // Emits Loading on productListSubject straight away; a failure of the channel stream below
        // is also published on productListSubject, as Error.
        observeGoogleBilling()
        // The payment channels: those the platforms allow go to couponsSubject and the first is checked (ChannelFilterConsumer 1).
        disposables.add(orderRepository.observeOrderResult(true, "dialog").doOnNext(ChannelFilterConsumer(this, 1))
            .subscribe({}, { productListSubject.onNext(Resource(ResourceStatus.Error())) }))

        // Each list pushed on paymentMethodsSubject is handled on an io thread, and nothing runs
        // until the subscribe further down.
        val paymentMethods = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            paymentMethodsSubject.observeOn(io.reactivex.schedulers.Schedulers.io()),
            { results: List<PurchaseInfo> ->
                val list = ArrayList<PurchaseInfo>()
                // Only the last huawei and the last googleplay entry survive: a second item with
                // the same channel overwrites the first, which is dropped.
                var googlePlay: PurchaseInfo? = null
                var huawei: PurchaseInfo? = null
                results.forEach { item ->
                    when (item.channel) {
                        "huawei" -> huawei = item
                        "googleplay" -> googlePlay = item
                        else -> list += item
                    }
                }
                // Store channels are moved to the front of the list
                if (googlePlay != null) list.add(0, googlePlay!!)
                // Huawei is inserted after Google Play, so it ends up first: [web, googleplay,
                // huawei, card] becomes [huawei, googleplay, web, card].
                if (huawei != null) list.add(0, huawei!!)
                pendingItems = list
            },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Subscribing here is what starts the reordering, and it lives until onCleared.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                paymentMethods,
                { _ -> },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )

        // paymentCallback is replaced before the purchase is verified (OrderProductMapper); each
        // verification result is published on orderResultSubject.
        val createdOrders = ObservableFlatMapSingle(purchaseRequestSubject, { order: CompleteOrder ->
            @Suppress("UNCHECKED_CAST")
            (OrderProductMapper(this, 0).apply(order) as io.reactivex.Single<Resource<PaymentResult>>)
        }, false)
        // flatMapSingle runs verifications concurrently, so results arrive in completion order,
        // not request order; with delayErrors false, one failing Single ends the stream and later
        // purchase requests are not processed.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                createdOrders,
                ResultDispatcher(this, 2),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Quantity is always 1 here. The created order, or its failure, is published on
     * balanceSubject.
     */
    fun createOrder(productId: String, channel: String?, verify: String?, traceInfo: String?) {
        // Null channel, source, verify and traceInfo reach the repository as empty strings, and
        // the last two arguments are always null.
        val order = orderRepository
            .createOrder(productId, channel.orEmpty(), 1, source.orEmpty(), verify.orEmpty(), traceInfo.orEmpty(), null, null)
            .map { Resource.success(it) }
        // A failure becomes Resource.error instead of onError, so balanceSubject receives exactly
        // one value per call and this subscriber never errors.
        val createOrderDisposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn<Resource<PaymentOrder>>(order, { Resource.error<PaymentOrder>(it) }, null)
        ) { orderResult ->
            balanceSubject.onNext(orderResult)
        }.subscribe()
        // Kept in disposables so onCleared cancels a request still in flight, and its result is
        // then never published.
        disposables.add(createOrderDisposable)
    }

    /**
     * Sends Loading first when asked, then Success or Error messages carrying the (channelCode,
     * channelName) pair so the listener knows which channel is answered.
     */
    fun startPayment(channelCode: String, channelName: String, showLoading: Boolean) {
        if (showLoading) {
            messageSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        }

        // Only these two exact lowercase codes use a store client; any other code is checked
        // through the repository.
        if (channelCode == "googleplay" || channelCode == "huawei") {
            "getProductList: ${paymentClients[channelCode]}"
            val client = paymentClients[channelCode]
            // With no client registered under the code, no further message follows the Loading
            // one.
            if (client != null) {
                // One Success message is sent per availability emission, so a client that emits
                // several times produces several messages.
                disposables.add(
                    io.reactivex.internal.operators.observable.ObservableDoOnEach(
                        client.checkAvailability(),
                        { _ ->
                            messageSubject.onNext(
                                Resource(ResourceStatus.SuccessStatus, Pair(channelCode, channelName))
                            )
                        },
                        Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    ).subscribe()
                )
            }
        } else {
            // The context is "app" when skuId has non-blank text and "dialog" otherwise; for
            // example, skuId "  " gives "dialog".
            val channelState = orderRepository
                .checkPaymentChannel(channelCode, if (skuId.isNotBlank()) "app" else "dialog")
                .map {
                    // A null result becomes an empty string before the next mapping.
                    it.result.orEmpty()
                }
                .map(androidx.room.ResourceMappers.u)
            // Success and Error both go out on messageSubject with the same channel pair and
            // differ only in status.
            val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                io.reactivex.internal.operators.single.SingleDoOnError(channelState) {
                    messageSubject.onNext(Resource(ResourceStatus.Error(), Pair(channelCode, channelName)))
                }
            ) {
                messageSubject.onNext(Resource(ResourceStatus.SuccessStatus, Pair(channelCode, channelName)))
            }.subscribe()
            // Overwrites the previous check without disposing it; both stay in disposables until
            // onCleared.
            orderStateDisposable = disposable as AtomicReference<*>
            disposables.add(disposable)
        }
    }

    /**
     * A cancelled purchase drops the purchase stored for its sku and channel (SkuPaymentAction),
     * off the main thread.
     */
    fun cancelOrder(skuId: String, channel: String) {
        // Runs on an io thread and is not added to disposables, so it still completes after
        // onCleared.
        io.reactivex.internal.operators.completable.CompletableFromAction(SkuPaymentAction(this, skuId, channel))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
    }

    /**
     * Runs on io outside disposables like cancelOrder; the repository receives the order number
     * first, then the channel.
     */
    fun reportOrder(paymentChannel: String?, orderNo: String?) {
        io.reactivex.internal.operators.completable.CompletableFromAction {
            benefitsRepository.reportOrder(orderNo, paymentChannel)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
    }

    /**
     * Can be called again to reload; each call emits Loading first and replaces the earlier
     * subscription.
     */
    fun observeGoogleBilling() {
        productListSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        // CompositeDisposable.remove also disposes, so a reload stops the earlier query and its
        // results no longer reach productListSubject.
        productsListDisposable?.let { disposables.remove(it) }

        // Results are delivered on the main thread, so productListSubject emits there, and every
        // list the flowable emits becomes a new Success.
        val products = orderRepository
            .getSkuList(false, "google")
            .map { OrderProductMapper(this, 1).apply(it) as List<SkuWrapper> }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val googleDisposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            products,
            { list -> productListSubject.onNext(Resource(ResourceStatus.SuccessStatus, list)) },
            Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).doOnError {
            // A failure publishes Error and ends this query, so another observeGoogleBilling call
            // is needed to try again.
            productListSubject.onNext(Resource(ResourceStatus.Error()))
        }.subscribe()

        productsListDisposable = googleDisposable as LambdaSubscriber<*>
        disposables.add(googleDisposable)
    }

    /**
     * Subscribes to each client's availability and discards the values; an empty map does nothing,
     * and each call adds new subscriptions to disposables.
     */
    fun queryProductsForAllClients() {
        paymentClients.forEach { (_, value) ->
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                value.checkAvailability(),
                { _ -> },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe().also {
                disposables.add(it)
            }
        }
    }

    override fun onCleared() {
        // Stops the init pipelines and every request that was added to disposables.
        disposables.dispose()
    }
}
