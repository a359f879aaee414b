package app.useraction

import app.model.ActionDetail
import history.DialogRecord
import io.reactivex.Single

/**
 * The popups that pages show on user actions: their details by trigger, and when each was last
 * shown.
 */
interface AppDependencies {
    /** The actions of [page] by trigger ("enter", "exit", ...), fetched from the server. */
    fun loadPageActions(page: String): Single<Map<String, ActionDetail>>

    /** When the popup [id] was last shown; shownAt is 0 if never. */
    fun getDialogRecord(id: Int): Single<DialogRecord>

    /** Records that the popup [id] is shown now. */
    fun complete(id: Int)

    /** Drops the recorded show times when [clearAll] is set. */
    fun clearActionDialogData(clearAll: Boolean)
}
