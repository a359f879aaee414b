package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import com.elritix.data.AdRepository
import kotlinx.coroutines.coroutineScope

/** Refreshes the stored ad configuration from the backend (started at the app's start, and when it is stale). */
class AdsConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = ServiceLocator.provideCategoryRepository() as AdRepository
        // The error, or null when the configuration was fetched and stored.
        if (repository.refreshAdConfigs().ignoreElement().blockingGet() != null) Result.failure() else Result.success()
    }
}
