/*
 * Holds the list of PaymentChannel entries plus an isReview flag.
 */
package app.model

data class PaymentChannels(
  @JvmField val channels: List<PaymentChannel>,
  val isReview: Boolean,
)
