/*
 * Downloads one book's uncached chapters in the background. It reads the book id and two flags
 * from the input data, then blocks on the repository for the chapter list, book detail and cached
 * chapter ids. From these it builds the download list and fetches each chapter in order, reporting
 * progress as it goes. Any exception ends the work as a failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.elritix.data.BookDataRepository
import app.di.ServiceLocator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

class DownloadBookWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        try {
            val bookId = inputData.getInt("book_id", -1)
            val ignoreCache = inputData.getBoolean("ignore_cache", false)
            val subscribeOnly = inputData.getBoolean("subscribe_only", false)

            // If the provided repository is not a BookDataRepository, this cast throws and the
            // catch returns failure.
            val bookRepo = ServiceLocator.provideBookRepository() as BookDataRepository
            val list = bookRepo.fetchBookList(bookId, false).blockingGet()!!.filterNotNull()
            val detail = bookRepo.fetchBookDetail(bookId).blockingGet()!!
            val cachedIds = bookRepo.getCachedChapterIds(bookId).blockingFirst()!!
            val needDownloadList = mutableListOf<Int>()

            if (detail.vip) {
                // 会员书，下载全部未缓存章节
                needDownloadList += list.filter { !cachedIds.contains(it.chapterId.toString()) }.map { it.chapterId }
            } else {
                // 非仅订阅时先下载未缓存的免费章节，再下载 chapterIds 中未缓存的章节
                if (!subscribeOnly) {
                    needDownloadList += list.filter {
                        (it.vip == 0) && !cachedIds.contains(it.chapterId.toString())
                    }.map { it.chapterId }
                }
                // This filter checks only the cache, so an id already added by the free-chapter
                // pass can be queued twice.
                needDownloadList += detail.chapterIds.asIterable().filter { !cachedIds.contains(it.toString()) }
            }
            val total = needDownloadList.size
            needDownloadList.forEachIndexed { index, chapterId ->
                bookRepo.fetchChapterAccess(bookId, chapterId, ignoreCache, false).doOnSuccess {
                    runBlocking {
                        // Progress is index divided by total, set after each successful fetch.
                        // With three chapters it reports 0, 0.33 and 0.67. When the list is empty
                        // the loop never runs, so there is no division by zero.
                        setProgress(workDataOf("download_progress" to index * 1f / total))
                    }
                }.blockingGet()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
