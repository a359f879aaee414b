package app.search.model

/**
 * 标签筛选项模型
 */
data class TagItem(
    val tagName: String,     // 标签名称
    val bookNum: Int         // 该标签下的作品数
)
