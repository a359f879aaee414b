package app.ads

import androidx.room.Entity

/**
 * Reading time of one user on one date; pendingTimeSeconds is the part not yet reported.
 */
@Entity(tableName = "reading_statistic", primaryKeys = ["date", "userId"])
data class ReadingStat(
    @JvmField var date: Int = 0,
    @JvmField var userId: Int = 0,
    @JvmField var totalTimeSeconds: Int = 0,
    @JvmField var pendingTimeSeconds: Int = 0
)
