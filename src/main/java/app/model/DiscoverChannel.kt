package app.model

/**
 * name is var, so changing it changes equals and hashCode.
 */
data class DiscoverChannel(
  val channelId: String,
  var name: String,
)
