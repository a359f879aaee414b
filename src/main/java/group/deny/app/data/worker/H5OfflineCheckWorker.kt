/*
 * Runs the offline package sync in the background and asks WorkManager to retry whenever the sync
 * returns false or throws.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.offline.PackageUpdater

class H5OfflineCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 try the sync, and the fifth run fails
        // without trying.
        if (runAttemptCount > 3) return Result.failure()
        return try {
            if (PackageUpdater().syncPackages()) Result.success() else Result.retry()
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
