/*
 * One product's id, currency, display price and price in micros.
 */
package app.payment.model

data class SkuItem(
        @JvmField val id: String,
        @JvmField val currency: String,
        val price: String,
        @JvmField val microsPrice: Long
)
