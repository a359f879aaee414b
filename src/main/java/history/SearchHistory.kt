package history

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One searched keyword; searching it again replaces the row with a new [time], so the newest
 * searches come first.
 */
@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey val keyword: String,
    val time: Long = System.currentTimeMillis()
)
