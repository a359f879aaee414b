/*
 * Pairs one batch of ActAll events with an integer nextId value.
 */
package app.model

data class ActAllList(
  @JvmField val list: List<ActAll>,
  @JvmField val nextId: Int,
)
