/*
 * Blocks on the user repository's fetchShiledList, but returns success at once without calling it
 * when ServiceLocator.getStoreBalance() is zero or negative.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import kotlinx.coroutines.coroutineScope

class ShieldChapterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        if (ServiceLocator.getStoreBalance() <= 0) return@coroutineScope Result.success()
        val res = (ServiceLocator.provideUserRepository() as UserDataRepository).fetchShiledList()
            .ignoreElement()
            .blockingGet()
        // A Completable's blockingGet returns null on normal completion and the error otherwise.
        if (res == null) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
