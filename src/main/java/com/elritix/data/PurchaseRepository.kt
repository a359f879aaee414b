/*
 * Handles in-app payments: it verifies store purchases with the server, creates orders, lists
 * payment channels and products, and keeps purchase records in the local keyValueDao table.
 * Verification wraps VerifyOrderCallable or PayOrderCallable in Single.defer and runs a success
 * consumer on the raw RechargeSuccessModel. It then resolves errors and builds a PaymentResult
 * that carries the purchase token and SKU. createOrder inserts a row for each order the server
 * returns, and encodeParams, getAllPurchaseRecords and saveRecord later read or update those rows.
 * Payment channels are cached per user and mark in cacheClient, with a save time that cacheTtl
 * ages out.
 */
package com.elritix.data

import app.api.ApiService
import app.framework.common.ui.comment.PaymentActionConsumer
import com.elritix.domain.model.PurchaseProduct
import app.bookshelf.AppDatabaseProvider
import app.ads.PaymentOrderEntity
import io.reactivex.BackpressureStrategy
import app.data.mapper.ModelMapper
import app.model.PaymentChannel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.RechargeSuccessModel
import io.reactivex.schedulers.Schedulers
import app.model.PaymentChannels
import app.model.PaymentOrder
import app.model.PaymentResult
import app.remote.AuthApi
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PurchaseRepository(@JvmField val coreStore: CoreStore) : AuthApi {
    private val duration = TimeUnit.SECONDS.toMillis(10)
    /**
     * 30 minutes, which is 1,800,000 ms; observeOrderResult refetches channels whose save time is
     * older than this.
     */
    @JvmField val cacheTtl: Long =
        TimeUnit.MINUTES.toMillis(30)

    /**
     * The callable is built and called at subscription, not when this method runs, so each
     * subscriber triggers its own verification. MultiResultConsumer sees the reply before
     * resolveErrors, and the whole chain subscribes on the io scheduler.
     */
    override fun fetchBookSearch(
        packageName: String,
        sku: String,
        purchaseToken: String,
        channelCode: String?,
        orderId: String?
    ): Single<PaymentResult> {
        @Suppress("UNCHECKED_CAST")
        return Single.defer {
            VerifyOrderCallable(
                this,
                packageName,
                sku,
                purchaseToken,
                channelCode,
                orderId
            ).call() as Single<RechargeSuccessModel>
        }.doOnSuccess(MultiResultConsumer(this, sku, 1))
            .resolveErrors()
            .map { PaymentResult(it.code, it.desc, it.data.toDialogRecommend(), purchaseToken, sku) }
            .subscribeOn(Schedulers.io())
    }

    /** Verifies a finished store purchase with the server; orderSource is the book it was bought for, if any. */
    fun completeOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        orderSource: String?
    ): Single<PaymentResult> = fetchBookSearch(packageName, sku, purchaseToken, orderId, orderSource)

    /** As [completeOrder], for a purchase made through another payment channel (e.g. "huawei"). */
    fun completeOrderWithChannel(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        orderSource: String?,
        channel: String?
    ): Single<PaymentResult> = fetchBookSearchByTag(packageName, sku, purchaseToken, orderId, orderSource, channel)

    /**
     * Same flow as fetchBookSearch, but it uses PayOrderCallable with the bookId and
     * PaymentActionConsumer as the success consumer. There is no subscribeOn, so the callable runs
     * on the subscribing thread.
     */
    override fun fetchBookSearchByTag(
        packageName: String,
        sku: String,
        purchaseToken: String,
        channelCode: String?,
        orderId: String?,
        bookId: String?
    ): Single<PaymentResult> {
        @Suppress("UNCHECKED_CAST")
        return Single.defer {
            PayOrderCallable(
                this,
                packageName,
                sku,
                purchaseToken,
                channelCode,
                orderId,
                bookId
            ).call() as Single<RechargeSuccessModel>
        }
            .doOnSuccess(PaymentActionConsumer(this, sku, bookId, 3))
            .resolveErrors()
            .map { PaymentResult(it.code, it.desc, it.data.toDialogRecommend(), purchaseToken, sku) }
    }

    /**
     * Returns the stored order id, or an empty string when no matching row exists.
     */
    override fun encodeParams(skuId: String, channel: String): String {
        val store = coreStore.assetPackStore
        // Looks up an order for this SKU and channel stored within the last 86400 ms
        return (store.c as AppDatabaseProvider).database.keyValueDao().getOrderId(
            skuId,
            channel,
            System.currentTimeMillis() - 86400
        ) ?: ""
    }

    /**
     * The section value from getSection() is sent with the order; null s1 and s2 go out as empty
     * strings.
     */
    fun createOrder(
        skuId: String,
        s1: String?,
        channel: Int,
        s2: String?,
        paymentType: String,
        countryCode: String,
        integer: Int?,
        integer1: Int?
    ): Single<PaymentOrder> {
        val token = coreStore.cacheClient.getSection()
        val request = coreStore.requestClient
        val order = (request.e as ApiService).createOrder(
            skuId,
            s1 ?: "",
            channel,
            s2 ?: "",
            token,
            paymentType,
            countryCode,
            integer,
            integer1
        )
        // The new order is kept until its purchase completes or is cancelled.
        return order.doOnSuccess {
            // The row is written from the raw reply, before resolveErrors. Its channel is s1 when
            // given, otherwise the reply's channel. Its purchase token starts empty until
            // saveRecord fills it.
            coreStore.assetPackStore.database.keyValueDao().insert(
                PaymentOrderEntity(skuId, it.id, it.coin, it.premium, it.price, it.createTime, it.status, it.statusDesc,
                    it.expiryTime, s1 ?: it.channel, channel, "")
            )
        }
            .resolveErrors()
            .map {
                // Unlike stored records, the returned order keeps the reply's paypalUrl.
                PaymentOrder(it.id, it.skuId, it.coin, it.premium, it.price, it.createTime, it.status, it.statusDesc,
                    it.expiryTime, it.channel, it.paypalUrl)
            }
    }

    fun observeOrderResult(z: Boolean, mark: String): Flowable<PaymentChannels> {
        val cache = coreStore.cacheClient
        val userId = coreStore.getBalance()
        // Keys are per user and mark. For example, user 42 with mark "app" gives
        // payment_channel_42_app and payment_channel_time_42_app; with no user, the id part is 0.
        val key = "payment_channel_${userId}_$mark"
        val timeKey = "payment_channel_time_${userId}_$mark"
        val adapter = cache.client.serializer.adapter(PaymentChannelsModel::class.java)
        return Flowable.create<PaymentChannelsModel>({ emitter ->
            // The cached list shows first; a fresh one follows when it is older than cacheTtl or z forces it.
            val json = cache.getString(key, "")
            // Unparseable JSON is treated like no cache, so the list is fetched again and
            // overwritten.
            val cached = if (json.isNullOrBlank()) null else runCatching { adapter.fromJson(json) }.getOrNull()
            cached?.let { emitter.onNext(it) }
            // Example: with the list saved at T and z false, a subscription at T + 600,000 ms gets
            // only the cached list. At T + 1,900,000 ms it gets the cached list and then a fresh
            // one.
            if (z || cached == null || cache.getLong(timeKey) + cacheTtl < System.currentTimeMillis()) {
                // blockingGet runs on the io thread. If the request fails, the exception leaves
                // the create block and the subscriber gets onError, after any cached list already
                // emitted.
                val fresh = coreStore.requestClient.e.fetchPaymentChannels().resolveErrors().blockingGet()
                // The fresh list and its time are saved before being emitted, so the next
                // subscription finds them.
                cache.putString(key, adapter.toJson(fresh))
                cache.putLong(timeKey, System.currentTimeMillis())
                emitter.onNext(fresh)
            }
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map { model ->
                PaymentChannels(model.channels.map {
                    PaymentChannel(it.badgeColor, it.badgeText, it.channelCode, it.channelId, it.channelName,
                        it.channelScale, it.currencyCode, it.paymentType, it.paymentLogo, it.countryCode, it.opcId)
                }, model.isReview)
            }
    }

    /** The products of a payment channel that the payment dialog offers; its view model wraps them (OrderProductMapper). */
    fun getSkuList(refresh: Boolean, channel: String): Flowable<List<PurchaseProduct>> =
        getPurchaseProducts(channel, "dialog").toFlowable()

    /**
     * Checks that the payment channel can be used from this screen ("app" or "dialog"): it can when
     * the server offers products on it; otherwise the Single fails.
     */
    fun checkPaymentChannel(channelCode: String, source: String): Single<PaymentChannelCheck> =
        getPurchaseProducts(channelCode, source).flatMap { products ->
            if (products.isNotEmpty()) Single.just(PaymentChannelCheck(channelCode))
            else Single.error(com.elritix.common.exception.ResolvedErrorException(-2, "NO PRODUCTS ON CHANNEL $channelCode"))
        }

    fun getPurchaseProducts(channel: String, source: String): Single<List<PurchaseProduct>> {
        val request = coreStore.requestClient
        // Only "alipay" and "weixin" are priced in CNY; every other channel asks for USD.
        val currency = if (channel == "alipay" || channel == "weixin") "CNY" else "USD"
        val params = mapOf("channel_code" to channel, "currency" to currency, "source" to source)
        @Suppress("UNCHECKED_CAST")
        return (request.e as ApiService).fetchPurchaseList(params)
            .map { it.data }
            .resolveErrors()
            .map { ModelMapper.MAPPER_18.apply(it) as List<PurchaseProduct> }
    }

    /**
     * Reads every stored order row; an empty table gives an empty list.
     */
    fun getAllPurchaseRecords(): List<PaymentOrder> {
        val entities = (coreStore.assetPackStore.c as AppDatabaseProvider).database.keyValueDao().getAll()
        val result = ArrayList<PaymentOrder>()
        for (entity in entities) {
            val product = PaymentOrder(
                entity.id,
                entity.skuId,
                entity.coin,
                entity.premium,
                entity.price,
                entity.createTime,
                entity.status,
                entity.statusDesc,
                entity.expiryTime,
                entity.channel,
                ""
            )
            // paypalUrl is not stored, so it is empty here; the purchase token is copied after
            // construction.
            product.purchaseToken = entity.purchaseToken
            result.add(product)
        }
        return result
    }

    fun saveRecord(skuId: String, purchaseToken: String, channel: String, orderId: String?) {
        val store = coreStore.assetPackStore
        val dao = (store.c as AppDatabaseProvider).database.keyValueDao()
        // When a row exists for this SKU and channel and no order id is given, only its purchase
        // token is replaced. With an order id, or with no row, a new row is inserted.
        if (dao.getOrder(skuId, channel) != null && orderId.isNullOrBlank()) {
            dao.updatePurchaseToken(skuId, purchaseToken, channel)
        } else {
            // Only the SKU, order id (empty when null), channel and purchase token are known here;
            // amounts, times and status are zeroed.
            val entity = PaymentOrderEntity(
                skuId,
                orderId ?: "",
                0,
                0,
                0.0,
                0L,
                0,
                "",
                0L,
                channel,
                0,
                purchaseToken
            )
            dao.insert(entity)
        }
    }

    /** The request's errors as ResolvedErrorException, keeping the value's type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<T>.resolveErrors(): Single<T> = compose(androidx.appcompat.widget.i_2.d) as Single<T>

    /** The session store, as the order dispatchers name it. */
    @JvmField val purchaseStore = coreStore
}
