/*
 * Clears stored action-dialog data through the user action store, using the "clear_all" input
 * flag, which is false when absent; any thrown error reports failure.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import app.useractiondata.UserActionDataRepository as UserActionRepository

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            (ServiceLocator.provideUserActionStore() as UserActionRepository)
                .clearActionDialogData(inputData.getBoolean("clear_all", false))
            Result.success()
        } catch (e: Throwable) {
            // Failure is returned directly, so WorkManager does not retry this run.
            Result.failure()
        }
    }
}
