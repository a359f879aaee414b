/*
 * Pairs a title with its StoreRecommend list, both exposed as Java fields.
 */
package app.model

data class SubRecommend(@JvmField val title: String, @JvmField val recommends: List<StoreRecommend>)
