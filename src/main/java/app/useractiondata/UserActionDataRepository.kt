package app.useractiondata

import android.content.Context
import androidx.room.Room
import app.dialog.entity.UserActionDialogTimeEntity
import app.model.ActionDetail
import app.popup.PopupApi
import app.prediction.ViewFinder
import app.useraction.AppDependencies
import com.elritix.data.useraction.database.AppDatabase
import com.google.android.play.core.assetpacks.r0_2
import history.DialogRecord
import io.reactivex.Single
import remote.ProviderHolder

/**
 * User action popups: the server's popup details through [PopupApi], and the show times of the
 * popups in their own database. [dataSource] holds the API (c) and the application context (d).
 */
class UserActionDataRepository(val dataSource: r0_2) : AppDependencies {

    val api: PopupApi get() = (dataSource.c as ProviderHolder).api as PopupApi

    private val database: AppDatabase by lazy {
        Room.databaseBuilder(dataSource.d as Context, AppDatabase::class.java, "user_action.db").build()
    }

    override fun loadPageActions(page: String): Single<Map<String, ActionDetail>> =
        api.getPopActionDetails(page).map { details -> details.mapValues { ViewFinder.toActionDetail(it.value) } }

    override fun getDialogRecord(id: Int): Single<DialogRecord> = Single.fromCallable {
        // getById has no row for a popup never shown: that reads as shown at 0.
        val entity: UserActionDialogTimeEntity? = database.getActionDao().getById(id)
        DialogRecord(id, entity?.showTime ?: 0)
    }

    override fun complete(id: Int) {
        database.getActionDao().insert(UserActionDialogTimeEntity(id, (System.currentTimeMillis() / 1000L).toInt()))
    }

    override fun clearActionDialogData(clearAll: Boolean) {
        if (clearAll) {
            database.getActionDao().clearAll()
        }
    }
}
