package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the operations of the opening screen and keeps the first as the splash campaign, which the
 * splash shows on the next start while it runs.
 */
class SplashActWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        try {
            val operations = ServiceLocator.provideBenefitsRepository().fetchChapterList(SPLASH_POSITION).blockingFirst()
            operations.list.firstOrNull()?.let { ServiceLocator.provideReadingRepository().saveReadRecord(it) }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /** The pop-up position of the opening screen. */
        const val SPLASH_POSITION = 1
    }
}
