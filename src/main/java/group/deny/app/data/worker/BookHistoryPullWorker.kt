/*
 * Uploads the local reading history to the server and then reloads hot books, as a WorkManager
 * job. It runs only while ServiceLocator.getStoreBalance() is above zero. The save and delete
 * requests run together, and after they succeed the hot books are fetched, the book cache is
 * cleared and the returned ids are loaded. The whole Rx chain is blocked on inside the coroutine.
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

class BookHistoryPullWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        return coroutineScope {
            if (ServiceLocator.getStoreBalance() > 0) {
                val bookRepository = ServiceLocator.provideBookRepository() as BookDataRepository
                val histories = bookRepository.getReadingHistory().filterNotNull()
                val cloudSync = mutableListOf<String>()
                val localSync = mutableListOf<String>()
                histories.forEach {
                    // An entry with both a chapter and a read time, such as bookId 12, chapterId
                    // 3, readTime 40, becomes "12_3_40". An entry missing either goes to the
                    // delete list as its book id alone.
                    if (it.chapterId > 0 && it.readTime > 0) {
                        cloudSync.add("${it.bookId}_${it.chapterId}_${it.readTime}")
                    } else {
                        localSync.add(it.bookId.toString())
                    }
                }

                // An empty list is replaced by an immediate placeholder Message so zip still
                // emits. The combined value is not used by the later steps.
                if (Single.zip(
                        if (cloudSync.isEmpty())  Single.just(Message(0, "")) else bookRepository.saveCloudHistory(cloudSync) ,
                        if (localSync.isEmpty())  Single.just(Message(0, "")) else bookRepository.deleteCloudHistory(localSync),
                        { cloudResponse, localResponse ->
                            localResponse
                        }
                    ).flatMap {
                            bookRepository.fetchHotBooks()
                        }.doOnSuccess {
                            bookRepository.clearBookCache()
                        }.filter {
                            // An empty hot-book list ends the chain with no further fetch, and
                            // that still counts as success.
                            it.isNotEmpty()
                        }.flatMapSingle {
                            bookRepository.fetchBookIds(it.filterNotNull().toIntArray(), false)
                        }.ignoreElement().blockingGet() != null) {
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
