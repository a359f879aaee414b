/*
 * Persists PaymentOrderEntity orders addressed by SKU id and channel; getOrderId also takes a
 * creation time, and getAll returns every stored order.
 */
package app.dao

import app.ads.PaymentOrderEntity

interface KeyValueDao {
    fun updatePurchaseToken(skuId: String, purchaseToken: String, channel: String)

    fun getOrderId(skuId: String, channel: String, createTime: Long): String

    fun getOrder(skuId: String, channel: String): PaymentOrderEntity

    fun deleteOrder(skuId: String, channel: String)

    fun insert(paymentOrderEntity: PaymentOrderEntity)

    fun getAll(): MutableList<PaymentOrderEntity>
}
