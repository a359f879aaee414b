package com.elritix.data

import app.api.ApiService
import app.framework.common.ui.comment.PaymentActionConsumer
import app.framework.common.ui.search.result.ResultMappers
import com.elritix.domain.model.PurchaseProduct
import app.framework.common.ui.search.result.ResponseMapper
import app.bookshelf.AppDatabaseProvider
import app.ads.PaymentOrderEntity
import io.reactivex.BackpressureStrategy
import mapper.ModelMapper
import app.model.PaymentChannels
import app.model.PaymentOrder
import app.model.PaymentResult
import app.remote.AuthApi
import io.reactivex.Flowable
import io.reactivex.Single
import transformer.CoreStoreTransformer
import java.util.concurrent.TimeUnit

class PurchaseRepository(@JvmField val coreStore: CoreStore) : AuthApi {
    /**
     * 10 seconds = 10000 ms.
     */
    private val duration = TimeUnit.SECONDS.toMillis(10)
    /**
     * 30 minutes = 1800000 ms.
     */
    @JvmField val cacheTtl: Long =
        TimeUnit.MINUTES.toMillis(30)

    override fun fetchBookSearch(
        packageName: String,
        sku: String,
        purchaseToken: String,
        channelCode: String?,
        orderId: String?
    ): Single<PaymentResult> {
        return Single.fromCallable(
            VerifyOrderCallable(
                this,
                packageName,
                sku,
                purchaseToken,
                channelCode,
                orderId
            )
        ).g(MultiResultConsumer(this, sku, 1))
            .c(androidx.appcompat.widget.i_2.d)
            .c(CoreStoreTransformer(coreStore))
            .m(ModelMapper.MAPPER_22)
            .t(cb.a_2.c)
    }

    override fun fetchBookSearchByTag(
        packageName: String,
        sku: String,
        purchaseToken: String,
        channelCode: String?,
        orderId: String?,
        bookId: String?
    ): Single<PaymentResult> {
        return Single.fromCallable(
            PayOrderCallable(
                this,
                packageName,
                sku,
                purchaseToken,
                channelCode,
                orderId,
                bookId
            )
        )
            .g(PaymentActionConsumer(this, sku, bookId, 3))
            .c(androidx.appcompat.widget.i_2.d)
            .m(ModelMapper.MAPPER_23)
    }

    /**
     * Returns an empty string when no matching order is found, never null.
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
     * The cached sectionId() is sent along with the order. OrderCreatedConsumer receives the
     * channel and skuId before the result is mapped.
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
        val token = coreStore.cacheClient.sectionId()
        val request = coreStore.requestClient
        val order = (request.e as ApiService).createOrder(
            skuId,
            s1,
            channel,
            s2,
            token,
            paymentType,
            countryCode,
            integer,
            integer1
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(order, OrderCreatedConsumer(this, channel, skuId, 0))
            .c(androidx.appcompat.widget.i_2.d)
            .m(ResultMappers.ORDER)
    }

    /**
     * LATEST keeps only the newest payment-channel list when the subscriber is slower than the
     * source, so intermediate lists are dropped.
     */
    fun observeOrderResult(z: Boolean, mark: String): Flowable<PaymentChannels> {
        return Flowable.create(
            PaymentChannelSubscriber(this, mark, z),
            BackpressureStrategy.LATEST
        )
            .l(cb.a_2.c)
            .e(DataMappers.PAYMENT_CHANNELS)
    }

    fun getPurchaseProducts(channel: String, source: String): Single<List<PurchaseProduct>> {
        val request = coreStore.requestClient
        // Only "alipay" and "weixin" use CNY. Any other channel, including an empty string, gets
        // USD. For example, "paypal" gives USD.
        val currency = if (channel == "alipay" || channel == "weixin") "CNY" else "USD"
        val params = mapOf("channel_code" to channel, "currency" to currency, "source" to source)
        return (request.e as ApiService).fetchPurchaseList(params)
            .m(com.applovin.exoplayer2.d.x_2.E)
            .c(androidx.appcompat.widget.i_2.d)
            .m(ResponseMapper.MAPPER_14)
    }

    /**
     * Copies every stored entity into a PaymentOrder and returns an empty list when nothing is
     * stored. The last constructor argument is always "".
     */
    fun getAllPurchaseRecords(): List<PaymentOrder> {
        val entities = (coreStore.assetPackStore.c as AppDatabaseProvider).database.keyValueDao().getAll()
        val result = ArrayList<PaymentOrder>()
        for (entity in entities) {
            val product = PaymentOrder(
                entity.orderId,
                entity.skuId,
                entity.coins,
                entity.bonus,
                entity.price,
                entity.createTime,
                entity.status,
                entity.currency,
                entity.expireTime,
                entity.channel,
                ""
            )
            // purchaseToken is not a constructor argument here, so it is assigned after
            // construction.
            product.purchaseToken = entity.purchaseToken
            result.add(product)
        }
        return result
    }

    fun saveRecord(skuId: String, purchaseToken: String, channel: String, orderId: String?) {
        val store = coreStore.assetPackStore
        val dao = (store.c as AppDatabaseProvider).database.keyValueDao()
        // An existing record for this SKU and channel only gets a new token when no orderId is
        // given. A non-blank orderId, or a missing record, inserts a new row with zeroed amounts
        // and times, with orderId "" when null.
        if (dao.getOrder(skuId, channel) != null && orderId.isNullOrBlank()) {
            dao.updatePurchaseToken(skuId, purchaseToken, channel)
        } else {
            val entity = PaymentOrderEntity(
                skuId,
                orderId ?: "",
                0,
                0,
                0.0,
                0L,
                0,
                null as String?,
                0L,
                channel,
                0,
                purchaseToken
            )
            dao.insert(entity)
        }
    }
}
