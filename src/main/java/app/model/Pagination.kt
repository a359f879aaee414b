package app.model

/**
 * total is stored separately, so it need not equal data.size.
 */
data class Pagination<T>(
  val data: List<T>,
  val total: Int,
  val next: Int?,
  val nextToken: String?,
)
