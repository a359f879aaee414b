package app.ads

import androidx.room.Entity

/**
 * A chapter a user has bought; entire marks a whole-book purchase.
 */
@Entity(tableName = "subscribe", primaryKeys = ["bookId", "chapterId", "userId"])
data class Subscribe(
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var entire: Boolean = false,
    @JvmField var userId: Int = 0
)
