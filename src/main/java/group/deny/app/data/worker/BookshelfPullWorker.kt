/*
 * Downloads the bookshelf from the API and applies it to the local bookshelf repository. It runs
 * only while the store balance is positive. The response is mapped by MigrationMapper and passed
 * through i_2.d. It is then applied by BookshelfMigrationFunction as a Completable that is blocked
 * on.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.appcompat.widget.i_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.reactivex.Completable
import app.api.ApiService
import app.di.ServiceLocator
import com.elritix.data.BookshelfMigrationFunction
import com.elritix.data.BookshelfRepository
import com.elritix.data.MigrationMapper
import kotlinx.coroutines.coroutineScope

class BookshelfPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        return coroutineScope {
            if (ServiceLocator.getStoreBalance() > 0) {
                val bookshelfRepository = ServiceLocator.provideOrderRepository() as BookshelfRepository
                // The request client is cast to ApiService, so a client of another type fails with
                // a ClassCastException rather than a failure Result.
                if ((bookshelfRepository.dataSource.requestClient.e as ApiService).pullBookshelf(2)
                        .map { MigrationMapper(bookshelfRepository, 0).apply(it) }
                        .compose(i_2.d)
                        .flatMapCompletable { BookshelfMigrationFunction(bookshelfRepository, 1).apply(it) as Completable }
                        .blockingGet() != null) {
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
