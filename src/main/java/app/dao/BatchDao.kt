package app.dao

import app.ads.PopupAct
import sa.e_2

interface BatchDao {
    fun insertAll(list: List<PopupAct>)

    fun insert(partnerInfoEntity: PopupAct)

    fun observeAll(id: Int): e_2<List<PopupAct>>

    /**
     * Takes no id, unlike observeAll, which is scoped by one.
     */
    fun clearAll()
}
