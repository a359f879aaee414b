/*
 * Declares a Flowable bookshelf load by type and three writes that return nothing to await.
 */
package app.remote

import app.model.ActOperation
import app.model.PopupAct
import io.reactivex.Flowable

interface SyncApi {
    fun loadBookshelf(type: Int): Flowable<List<PopupAct>>
    fun saveBookshelfItem(item: PopupAct)
    fun clearCache()
    fun saveReadRecord(record: ActOperation)
}
