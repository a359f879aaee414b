/*
 * Uploads local bookshelf data through migrateLocalData while the store balance is positive, and
 * otherwise reports success without doing anything.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import com.elritix.data.BookshelfRepository
import kotlinx.coroutines.coroutineScope

class BookshelfPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            if (ServiceLocator.getStoreBalance() > 0) {
                val bookshelfRepository = ServiceLocator.provideOrderRepository() as BookshelfRepository
                // A non-null Throwable from blockingGet means the migration failed, so the work
                // reports failure.
                if (bookshelfRepository.migrateLocalData().blockingGet() != null) {
                    Result.failure()
                } else {
                    Result.success()
                }
            } else {
                Result.success()
            }
        }
    }
}
