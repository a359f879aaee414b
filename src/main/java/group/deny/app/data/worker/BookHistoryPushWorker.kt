/*
 * Pushes the local reading history to the server and then clears the book cache. The job is
 * skipped, with a success result, unless ServiceLocator.getStoreBalance() is above zero. Unlike
 * the pull worker, it fetches no books afterwards.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import app.model.Message
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope

class BookHistoryPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result  = coroutineScope {
            if (ServiceLocator.getStoreBalance() > 0) {
                val bookRepository = ServiceLocator.provideBookRepository() as BookDataRepository
                val histories = bookRepository.getReadingHistory().filterNotNull()

                val cloudSync = mutableListOf<String>()
                val localSync = mutableListOf<String>()
                histories.forEach {
                    // Entries with a chapter and a read time are saved as
                    // "bookId_chapterId_readTime". All other entries are sent for deletion by book
                    // id.
                    if (it.chapterId > 0 && it.readTime > 0) {
                        cloudSync.add("${it.bookId}_${it.chapterId}_${it.readTime}")
                    } else {
                        localSync.add(it.bookId.toString())
                    }
                }

                // Placeholders stand in for empty lists, so zip emits even when there is nothing
                // to send. Only the delete response is passed on, and nothing reads it.
                if (Single.zip(
                        if (cloudSync.isEmpty())  Single.just(Message(0, "")) else bookRepository.saveCloudHistory(cloudSync) ,
                        if (localSync.isEmpty())  Single.just(Message(0, "")) else bookRepository.deleteCloudHistory(localSync),
                        { cloudResponse, localResponse ->
                            localResponse
                        }
                    ).doOnSuccess {
                        // The cache is cleared only when both requests succeed.
                        bookRepository.clearBookCache()
                    }.ignoreElement().blockingGet() != null) {
                    Result.failure()
                } else {
                    Result.success()
                }
            } else {
                // With no positive store balance, nothing is synced, yet the work is reported as
                // done.
                Result.success()
            }
    }
}
