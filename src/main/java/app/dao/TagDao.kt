/*
 * Stores HistoryOp entries per uid; reassignUid takes only one uid.
 */
package app.dao

import app.ads.HistoryOp

interface TagDao {
    fun reassignUid(uid: Int)

    fun getByUid(uid: Int): MutableList<HistoryOp>

    fun deleteByUid(uid: Int)

    fun insert(historyOp: HistoryOp)
}
