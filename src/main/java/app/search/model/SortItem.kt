package app.search.model

/**
 * 排序选项模型
 */
data class SortItem(
    val id: Int,
    val code: String,
    val name: String
)
