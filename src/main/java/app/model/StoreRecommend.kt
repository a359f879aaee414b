package app.model

/**
 * Nothing has a default. Equality compares every list element by element.
 */
data class StoreRecommend(
    val name: String,
    val subtitle: String,
    @JvmField val books: List<Book>,
    val topics: List<Topic>,
    val type: Int,
    val limitTime: Long,
    val posId: Int,
    val banners: List<StoreRecommendBanner>,
    val category: List<StoreCategory>,
    val categoryNew: List<StoreCategoryNew>,
    val actionName: String,
    val action: String,
    val discountTime: Long,
    @JvmField val nextId: Int,
    val channels: List<Channel>,
    val topTags: List<TopTag>,
    val navigations: List<StoreNavigation>
)
{
    /** The slot's position id as text: the grid items' click listeners pass it on as the entrance type. */
    @JvmField val position: String = posId.toString()
}
