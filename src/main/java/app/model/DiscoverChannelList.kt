/*
 * Wraps a list of DiscoverChannel entries, exposed to Java as a plain field.
 */
package app.model

data class DiscoverChannelList(
  @JvmField val list: List<DiscoverChannel>,
)
