/*
 * Runs one blocking fetch as a WorkManager job: a successful result passes through SwitchConsumer
 * with the repository, and the job reports success only when neither the fetch nor the consumer
 * raised an error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import app.framework.common.ui.profile.nickname.SwitchConsumer
import com.elritix.data.ActivityRepository
import kotlinx.coroutines.coroutineScope

/** Fetches the app's pop-up activities and replaces the stored ones with them. */
class ActFetcherWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = ServiceLocator.provideReadingRepository() as ActivityRepository
        // blockingGet waits on this thread and returns the error, or null once the fetch and the
        // consumer both finished.
        val error = repository.coreStore.requestClient.e.fetchPopupActs()
            .doOnSuccess(SwitchConsumer(repository, 20))
            .ignoreElement()
            .blockingGet()
        if (error == null) Result.success() else Result.failure()
    }
}
