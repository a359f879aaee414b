/*
 * Immutable record whose fields are all required, with expiryTime held as a Long.
 */
package app.model

data class DiscountInfo(
    val discount: Int,
    val bought: Int,
    val expiry: Int,
    val desc: String,
    val expiryTime: Long,
)
