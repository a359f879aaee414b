package app.ads

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A popup activity as stored in PopupActEntity. cancelRectF and confirmRectF hold the button
 * areas as text.
 */
@Entity(tableName = "PopupActEntity")
data class PopupAct(
    @PrimaryKey @JvmField var id: Long = 0,
    @JvmField var popPosition: Int = 0,
    @JvmField var title: String? = null,
    @JvmField var desc: String? = null,
    @JvmField var image: String? = null,
    @JvmField var url: String? = null,
    @JvmField var startTime: Long = 0,
    @JvmField var endTime: Long = 0,
    @JvmField var icon: String? = null,
    @JvmField var cancelRectF: String? = null,
    @JvmField var confirmRectF: String? = null,
    @JvmField var displayTime: Long = 0
)
