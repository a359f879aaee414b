/*
 * Reports the stored last-read book to the book repository, sending the adjusted current time in
 * seconds. The job succeeds when the request completes and fails on any error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.BookDataRepository
import app.di.ServiceLocator
import io.reactivex.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.coroutineScope
import util.ToastUtils

class ReadingReportWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val lastReadBook = ServiceLocator.getStoreBalance()
        // Zero or a negative value means there is nothing to report, and the job counts as done.
        if (lastReadBook <= 0) {
            return@coroutineScope Result.success()
        }

        // Dividing by 1000 truncates to whole seconds, so 1,700,000,000,999 ms becomes
        // 1,700,000,000.
        val now = (ToastUtils.adjustTime(System.currentTimeMillis()) / 1000L).toInt()
        // Waits for the report; the error, or null when it succeeded.
        val chapter =
            CompletableFromSingle((ServiceLocator.provideBookRepository() as BookDataRepository).fetchBookChapters(lastReadBook, now, true)).blockingGet()
        if (chapter == null) {
            Result.success()
        } else {
            Result.failure()
        }
    }

}
