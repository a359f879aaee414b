/*
 * Succeeds at once when the store balance is zero; otherwise it blocks on the benefits
 * repository's addToShelf request and reports that request's outcome as the work result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import app.di.ServiceLocator

class FinishBenefitsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(
    appContext = context,
    params = params,
) {
    override suspend fun doWork(): Result = coroutineScope {
        if (ServiceLocator.getStoreBalance() == 0) {
            return@coroutineScope Result.success()
        }
        val ret = ServiceLocator.provideBenefitsRepository().addToShelf(17).toCompletable().blockingGet()
        // A non-null value from blockingGet is treated as an error.
        if (ret != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
