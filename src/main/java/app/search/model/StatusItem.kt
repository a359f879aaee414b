package app.search.model

/**
 * 连载状态筛选项模型
 */
data class StatusItem(
    val statusId: Int,
    val statusName: String
)
