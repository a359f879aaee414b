/*
 * Room row storing one integer show_time value per integer id in user_action_dialog.
 */
package app.dialog.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_action_dialog")
data class UserActionDialogTimeEntity(
        @PrimaryKey var id: Int = 0,
        @ColumnInfo(name = "show_time") var showTime: Int = 0
)
