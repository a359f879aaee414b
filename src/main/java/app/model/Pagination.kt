/*
 * Generic page of T items with a total count and nullable next and nextToken values.
 */
package app.model

data class Pagination<T>(
  @JvmField val data: List<T>,
  @JvmField val total: Int,
  @JvmField val next: Int?,
  val nextToken: String?,
)
