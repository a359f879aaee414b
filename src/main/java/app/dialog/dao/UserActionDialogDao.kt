/*
 * Room data-access interface for the user_action_dialog table, keyed by an integer id. It reads
 * one row either as a stream or directly, and deletes one row or all rows.
 */
package app.dialog.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dialog.entity.UserActionDialogTimeEntity
import io.reactivex.Flowable

@Dao
interface UserActionDialogDao {
    @Query("SELECT * FROM user_action_dialog WHERE id = :id LIMIT 1 ")
    fun observeById(id: Int): Flowable<UserActionDialogTimeEntity>

    @Query("SELECT * FROM user_action_dialog WHERE id = :id LIMIT 1 ")
    fun getById(id: Int): UserActionDialogTimeEntity

    /**
     * REPLACE means inserting an existing id overwrites that row's show_time instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserActionDialogTimeEntity)

    @Query("DELETE FROM user_action_dialog WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM user_action_dialog")
    fun clearAll()
}
