package app.ads

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One reading-history operation of a user, kept in history_op until it is synced.
 */
@Entity(tableName = "history_op")
data class HistoryOp(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long? = null,
    @JvmField var uid: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var readTime: Int = 0
)
