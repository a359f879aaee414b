package app.dao

import app.ads.PaymentOrderEntity

interface KeyValueDao {
    fun save(key: String, value: String, extra: String)

    /**
     * Takes a fallback string and a time along with the key.
     */
    fun loadValue(key: String, defValue: String, time: Long): String

    fun findPayment(key: String, value: String): PaymentOrderEntity

    fun remove(key: String, value: String)

    fun insertPayment(orderId: PaymentOrderEntity)

    fun getAll(): MutableList<PaymentOrderEntity>
}
