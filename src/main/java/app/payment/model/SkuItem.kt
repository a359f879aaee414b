package app.payment.model

/**
 * microsPrice is in millionths of the currency unit, e.g. 1990000 for 1.99.
 */
data class SkuItem(
        val id: String,
        val currency: String,
        val price: String,
        val microsPrice: Long
)
