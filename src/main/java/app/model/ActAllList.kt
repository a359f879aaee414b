package app.model

/**
 * nextId is non-null, unlike Pagination.next, so a value is always present.
 */
data class ActAllList(
  val list: List<ActAll>,
  val nextId: Int,
)
