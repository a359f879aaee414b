package app.model

/**
 * 广告弹窗数据
 */
data class ActOperation(
    @JvmField val id: Int, //活动ID
    val title: String, //标题
    val desc: String, //描述
    val url: String, //跳转类型为url或路由时，跳转地址
    @JvmField val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    @JvmField val eventId: String
) {
    /** The activity id under the name the banner and mine screens read it by. */
    @JvmField val actId: Int = id
}
