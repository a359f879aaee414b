/*
 * Immutable value record describing one event: texts, time window, status codes, link and image.
 */
package app.model

data class ActAll(
  val eventId: Int,
  val eventName: String,
  val eventDesc: String,
  val activeTime: Long,
  val expiryTime: Long,
  val eventStatus: Int,
  val fireStatus: Int,
  val url: String,
  val isNeedLogin: Boolean,
  val image: String,
)
