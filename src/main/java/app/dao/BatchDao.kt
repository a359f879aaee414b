package app.dao

import app.ads.PopupAct
import io.reactivex.Flowable

interface BatchDao {
    fun insertAll(list: List<PopupAct>)

    fun update(popupAct: PopupAct)

    fun observeByPosition(popPosition: Int): Flowable<List<PopupAct>>

    /**
     * Takes no id, unlike observeByPosition, which is scoped by one.
     */
    fun clearAll()
}
