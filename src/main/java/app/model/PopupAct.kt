/*
 * Holds a popup's text, image, link, time bounds and two FloatArray values, mostly as @JvmField
 * for direct Java access.
 */
package app.model

/**
 * cancelRectF and confirmRectF are arrays, so the generated equals and hashCode compare them by
 * reference, not by content.
 */
data class PopupAct(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val image: String,
    @JvmField val url: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val popPosition: Int,
    @JvmField val icon: String,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray,
    @JvmField val displayTime: Long
)
