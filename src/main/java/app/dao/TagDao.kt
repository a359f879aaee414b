package app.dao

import app.ads.HistoryOp

interface TagDao {
    fun deleteTags(id: Int)

    /**
     * Returns a MutableList, so callers may change the list they receive.
     */
    fun findTags(id: Int): MutableList<HistoryOp>

    fun deleteTag(id: Int)

    fun insertTag(audioBookEntity: HistoryOp)
}
