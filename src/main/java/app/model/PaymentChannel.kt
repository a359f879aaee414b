/*
 * Immutable description of one payment channel: badge text and color, ids, codes, scale, currency,
 * logo and country.
 */
package app.model

data class PaymentChannel(
  val badgeColor: String,
  val badgeText: String,
  @JvmField val channelCode: String,
  @JvmField val channelId: Int,
  @JvmField val channelName: String,
  val channelScale: Int,
  val currencyCode: String,
  @JvmField val paymentType: String,
  val paymentLogo: String,
  val countryCode: String,
  val opcId: Int,
)
