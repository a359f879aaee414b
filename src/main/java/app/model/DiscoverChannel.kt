/*
 * Pairs a fixed string channelId with a name that can be reassigned.
 */
package app.model

/**
 * Because name is a var constructor property, reassigning it changes equals and hashCode.
 */
data class DiscoverChannel(
  @JvmField val channelId: String,
  @JvmField var name: String,
)
