/*
 * Fetches all popups from the user action store's API, maps them into a DialogCache, adds the
 * store balance and installs it as the application's repository; any error yields a failure
 * result.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.appcompat.widget.i_2
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.common.MatrixApplication
import com.elritix.common.network.ApiClient
import com.elritix.data.ModelMapper
import app.di.ServiceLocator
import model.DialogCache
import app.useractiondata.UserActionDataRepository as UserActionRepository

class ActionDialogWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val myApplication = context.applicationContext as MatrixApplication
            // blockingGet waits on the worker thread, and a result that is not a DialogCache fails
            // the cast and ends in failure.
            val dialogCache =
                (ServiceLocator.provideUserActionStore() as UserActionRepository)
                    .api
                    .getAllPopups()
                    .compose(i_2.d)
                    .map(ModelMapper.USER_ACTION_DIALOG_DATA)
                    .blockingGet() as DialogCache
            // The balance is set before the cache reaches the application.
            dialogCache.storeBalance = ServiceLocator.getStoreBalance()
            myApplication.repository = dialogCache
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
