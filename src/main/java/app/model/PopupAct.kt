package app.model

/**
 * Data class equality compares the FloatArray fields by reference, so copies with identical
 * rectangles are not equal.
 */
data class PopupAct(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val url: String,
    val startTime: Long,
    val endTime: Long,
    val popPosition: Int,
    val icon: String,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray,
    val displayTime: Long
)
