/*
 * Requests the banner items for the new-user book list from the task repository. It throws the
 * items away and keeps only whether the stream ended in error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import kotlinx.coroutines.coroutineScope

class NewUserRecommendWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = ServiceLocator.provideTaskRepository()
        // Waits for the request; the error, or null when it succeeded.
        val it = repository.observeBannerItems("open_new_user_books", null).ignoreElements().blockingGet()
        // An error maps to failure rather than retry, so WorkManager does not run this work again.
        if (it != null) {
            Result.failure()
        } else Result.success()
    }

}
