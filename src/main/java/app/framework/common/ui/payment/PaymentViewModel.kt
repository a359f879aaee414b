/*
 * Holds the payment screen's state and wires its data streams, handing repository and
 * payment-client results to consumer objects built with this view model. Construction starts the
 * Google order-result subscription, the channel-list and sku-selection pipelines, and a one-off
 * benefits fetch. loadProducts sends a channel either to its IPaymentClient availability check
 * (googleplay, huawei) or to the purchase repository. Every subscription goes into one
 * CompositeDisposable that onCleared disposes. The BehaviorSubjects replay their latest value to
 * late subscribers, while the PublishSubjects deliver only what is emitted after subscribing.
 */
package app.framework.common.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.a0_2
import androidx.room.z_2
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.bookdetail.DetailActionConsumer
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.comment.PaymentActionConsumer
import app.framework.common.ui.library.CallbackDispatcher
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
import app.model.ActOperationList
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.resource.Resource
import resource.ResourceStatus

/**
 * paymentClients is keyed by channel code, for example "googleplay". It is used as passed in
 * rather than copied, and onCleared empties it.
 */
class PaymentViewModel(
    @JvmField
    val paymentClients: MutableMap<String, IPaymentClient>,
    @JvmField
    val orderSource: String?,
    @JvmField
    val platforms: List<String>
) : ViewModel() {
    @JvmField
    var pendingPayment: CompleteOrder? = null

    /**
     * Every subscription started in this class is added here, so one dispose call in onCleared
     * ends them all.
     */
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Each cast throws ClassCastException during construction if the locator returns a different
     * type.
     */
    @JvmField
    val purchaseRepository = ServiceLocator.provideSignRepository() as PurchaseRepository
    @JvmField
    val benefitsRepository = ServiceLocator.provideBenefitsRepository() as BenefitsDataRepository
    @JvmField
    val userRepository = ServiceLocator.provideUserRepository() as UserDataRepository

    /**
     * subscribeGooglePlay emits Loading here before it resubscribes, so observers see the loading
     * state before new products arrive.
     */
    @JvmField
    val productsSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    @JvmField
    val skuListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentOrder>>()
    /**
     * Lists emitted here go through the first pipeline set up in init.
     */
    @JvmField
    val channelsSubject = PublishSubject.create<List<PurchaseInfo>>()
    /**
     * Each CompleteOrder emitted here becomes one Single through flatMapSingle in init.
     */
    @JvmField
    val skuSelectSubject = PublishSubject.create<CompleteOrder>()
    @JvmField
    val paymentResultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<PaymentResult>>()
    @JvmField
    val walletSubject = PublishSubject.create<List<PaymentOrder>>()

    @JvmField
    val pageStateSubject = io.reactivex.subjects.BehaviorSubject.create<ActOperationList>()
    @JvmField
    val channelListSubject = PublishSubject.create<List<PaymentChannel>>()
    /**
     * loadProducts emits Loading here only when it is called from the payment dialog.
     */
    @JvmField
    val purchaseSubject = PublishSubject.create<Resource<Pair<String, String>>>()
    /**
     * Holds the most recent repository product request started by loadProducts.
     */
    @JvmField
    var channelSubscription: AtomicReference<*>? = null
    /**
     * Holds the current order-result subscriber, so subscribeGooglePlay can remove it before
     * subscribing again.
     */
    @JvmField
    var subscription: LambdaSubscriber<*>? = null

    @JvmField
    var cachedItems: ArrayList<*>? = null

    /**
     * Must stay below the property declarations: Kotlin runs initializers in order, and this block
     * uses disposables, productsSubject and purchaseRepository.
     */
    init {
        subscribeGooglePlay()

        // Channel list updates, handled on the scheduler first
        io.reactivex.internal.operators.observable.ObservableDoOnEach(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                channelsSubject.observeOn(io.reactivex.schedulers.Schedulers.io()),
                PaymentDialogConsumer(this, 2),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ),
            z_2(this, 28),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
            .subscribe()
            .let {
                // observeOn(io) comes before both consumers, so they run on an io thread. For each
                // list, PaymentDialogConsumer runs before z_2 because the inner wrapper sees the
                // item first.
                disposables.add(it)
            }

        // Each selected sku is mapped to a single order request
        io.reactivex.internal.operators.observable.ObservableDoOnEach(
            ObservableFlatMapSingle(skuSelectSubject, { TaggedCallback(this, 9).apply(it) as io.reactivex.SingleSource<Any> }, false),
            PaymentProductsConsumer(this, 1),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
            .subscribe()
            .let {
                // flatMapSingle with delayErrors false subscribes to each order's Single as it
                // arrives, so results can finish out of order, and the first error ends the
                // pipeline.
                disposables.add(it)
            }

        // Failures of this fetch reach only the error logger.
        benefitsRepository.fetchChapterList(23)
            .subscribe(
                CallbackDispatcher(this, 8), DetailActionConsumer.errorLogger
            ).let {
                disposables.add(it)
            }
    }

    /**
     * Results are not returned; both branches hand them to consumer objects. fromPaymentDialog
     * only controls the Loading emission on purchaseSubject.
     */
    fun loadProducts(channelCode: String, channelName: String, fromPaymentDialog: Boolean) {
        if (fromPaymentDialog) {
            purchaseSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        }
        // For example, loadProducts("huawei", ...) calls checkAvailability on
        // paymentClients["huawei"]. If the map has no client for that code, no request is made.
        if (channelCode == "googleplay" || channelCode == "huawei") {
            "getProductList: ${paymentClients[channelCode]}"
            val client = paymentClients[channelCode]
            if (client != null) {
                io.reactivex.internal.operators.observable.ObservableDoOnEach(
                    client.checkAvailability(),
                    PaymentActionConsumer(this, client, channelName, 1),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
                    .subscribe()
                    .let {
                        disposables.add(it)
                    }
            }
        } else {
            // Other codes fetch products from the repository with "app" as the second argument.
            // The error hook is inner and the success hook outer, and exactly one of them runs per
            // request.
            val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                io.reactivex.internal.operators.single.SingleDoOnError(
                    purchaseRepository
                        .getPurchaseProducts(channelCode, "app")
                        .map(MultiCaseDispatcher.PRODUCTS_TO_ITEMS_M)
                        .map(BookDetailMapper.LIST_RESOURCE),
                    PaymentResultConsumer(this, channelCode, channelName)
                ),
                ChannelProductsCallback(this, channelCode, channelName, 0)
            ).subscribe()
            // Each call overwrites this field with the newest request. Earlier requests stay in
            // disposables and are not cancelled here.
            channelSubscription = disposable as AtomicReference<*>
            disposables.add(disposable)
        }
    }

    /**
     * Calling this again replaces the order-result stream. CompositeDisposable.remove also
     * disposes the old subscriber, so only one observeOrderResult subscription stays active.
     */
    fun subscribeGooglePlay() {
        productsSubject.onNext(Resource(ResourceStatus.LoadingStatus))
        // Drop the previous subscription before subscribing again
        subscription?.let {
            disposables.remove(it)
        }
        // Items move to the main thread before PaymentProductsConsumer(this, 0) sees them.
        // a0_2(this, 25) is attached with doOnError after that hop.
        val disposable = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            purchaseRepository
                .observeOrderResult(true, "google")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            PaymentProductsConsumer(this, 0),
            Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
            .doOnError(a0_2(this, 25)).subscribe()
        subscription = disposable as LambdaSubscriber<*>
        disposables.add(disposable)
    }

    /**
     * Not called from init. Each call adds one more availability subscription per client, and
     * these stack up until onCleared.
     */
    fun observeClientPayments() {
        for (it in paymentClients.values) {
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                it.checkAvailability(),
                SwitchCallback(it, 26),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
                .subscribe()
                .let { disposables.add(it) }
        }
    }

    /**
     * currentPlatform becomes the view model's orderSource. The same map instance is handed over,
     * so the view model's onCleared also empties the factory's map.
     */
    class PaymentViewModelFactory(
        val paymentClients: MutableMap<String, IPaymentClient>,
        val currentPlatform: String?,
        val platforms: List<String>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                PaymentViewModel(paymentClients, currentPlatform, platforms) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
    }

    /**
     * Clearing the map drops the client references. After dispose, the CompositeDisposable
     * disposes anything later added to it immediately.
     */
    override fun onCleared() {
        paymentClients.clear()
        disposables.dispose()
    }

    /** Asks every registered payment client to restore the user's earlier purchases. */
    fun restorePurchases() {
        paymentClients.values.forEach { it.restorePurchases() }
    }
}
