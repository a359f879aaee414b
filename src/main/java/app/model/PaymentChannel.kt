package app.model

/**
 * Equality compares all eleven fields, so any single difference makes channels unequal.
 */
data class PaymentChannel(
  val badgeColor: String,
  val badgeText: String,
  val channelCode: String,
  val channelId: Int,
  val channelName: String,
  val channelScale: Int,
  val currencyCode: String,
  val paymentType: String,
  val paymentLogo: String,
  val countryCode: String,
  val opcId: Int,
)
