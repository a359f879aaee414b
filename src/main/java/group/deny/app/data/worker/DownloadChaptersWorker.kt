/*
 * Downloads a book's chapters in the background with WorkManager and posts notifications when the
 * download starts, finishes or fails. doWork reads the book id, name and chapter count from the
 * input data and gets the chapter list from the book repository. It drops chapters that are
 * already cached, then fetches the rest one by one while publishing progress.
 * showDownloadNotification, in the companion, uses the worker's lazily obtained
 * NotificationManager and a builder stored on the worker, so all notifications in one run share
 * that builder. Any exception posts a failure notification and ends the work as failed.
 */
package group.deny.app.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import app.di.ServiceLocator
import com.elritix.data.BookDataRepository

class DownloadChaptersWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(
    appContext = context,
    params = params,
) {
    /**
     * Created on the first notification and reused for later ones in the same worker, so settings
     * made earlier, such as a content intent, stay on it.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * The system service is looked up only when the first notification is shown, then reused.
     */
    private val notificationManagerLazy = lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val notificationManager: NotificationManager by notificationManagerLazy

    override suspend fun doWork(): Result = coroutineScope {
        // A missing book id reads as -1, and a missing count reads as 0, which keeps every
        // chapter.
        val bookId = inputData.getInt(KEY_BOOK_ID, -1)
        val bookName = inputData.getString(KEY_BOOK_NAME) ?: ""
        val count = inputData.getInt(KEY_COUNT, 0)
        return@coroutineScope try {
            val repository = ServiceLocator.provideBookRepository() as BookDataRepository
            // A positive count keeps only the first count chapters; a count larger than the list
            // keeps all chapters.
            val chapterList = repository.fetchBookList(bookId, false).blockingGet()
                .run { if (count > 0) subList(0, minOf(count, size)) else this }
            val bookDetail = repository.fetchBookDetail(bookId).blockingGet()
            // 已经下载了的章节id集合
            val cachedChapterIds = repository.getCachedChapterIds(bookId).blockingFirst()
            // 筛选出需要下载的章节id列表
            val chapterIds = chapterList
                .filterNot { cachedChapterIds.contains(it.chapterId.toString()) }
                .run {
                    // Keeps the repository's order, so chapters are downloaded in the order they
                    // were listed.
                    ArrayList<Int>().apply { addAll(this@run.map { item -> item.chapterId }) }
                }
            val total = chapterIds.size
            // The start notification appears only when something is left to fetch; if every
            // chapter is already cached, the worker succeeds without any notification.
            if (total > 0) {
                showDownloadNotification(
                    downloadWorker = this@DownloadChaptersWorker,
                    contentText = String.format(applicationContext.getString(R.string.download_downloading_now), bookName),
                    intent = null,
                )
            }
            // Each fetch blocks until it finishes, so downloads run one after another and the
            // first error thrown jumps to the catch below.
            chapterIds.forEachIndexed { index, id ->
                repository.fetchChapterAccess(bookId, id, false, false)
                    .doOnSuccess {
                        // Publish the share of chapters handled so far as work progress
                        runBlocking {
                            // Progress uses the zero-based index, so for 4 chapters the published
                            // values are 0, 0.25, 0.5 and 0.75.
                            val progress: Float = index * 1.0f / total
                            val data = Data.Builder()
                                .put(KEY_DOWNLOAD_PROGRESS, progress)
                                .build()
                            // setProgress is a suspend function, so runBlocking calls it from the
                            // synchronous success callback.
                            setProgress(data)
                        }
                    }
                    .blockingGet()
            }
            if (total > 0) {
                // The data URI carries the book id, so book 42 gives the path /novel/read/42.
                // Setting the package limits resolution to this app's own activities, and tapping
                // the completion notification launches this intent.
                val intent = Intent("elritix.intent.action.NAVIGATION").apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.Builder()
                        .authority("navigator")
                        .scheme("idealfic")
                        .path(String.format("/novel/read/%d", bookId))
                        .build()
                    `package` = applicationContext.packageName
                }
                showDownloadNotification(
                    downloadWorker = this@DownloadChaptersWorker,
                    contentText = String.format(applicationContext.getString(R.string.download_has_been_successfully), bookName),
                    intent = intent,
                )
            }
            return@coroutineScope Result.success()
        } catch (e: Exception) {
            // Also reached when nothing was downloaded, for example when the chapter list request
            // throws.
            showDownloadNotification(
                downloadWorker = this@DownloadChaptersWorker,
                contentText = String.format(applicationContext.getString(R.string.download_occurs_failure), bookName),
                intent = null,
            )
            return@coroutineScope Result.failure()
        }
    }

    companion object {
        const val KEY_BOOK_ID: String = "book_id"

        const val KEY_BOOK_NAME: String = "book_name"

        const val KEY_COUNT: String = "count"

        const val KEY_DOWNLOAD_PROGRESS: String = "download_progress"

        /**
         * Posts one notification titled with contentText; when intent is non-null, tapping the
         * notification starts that intent as an activity.
         */
        private fun showDownloadNotification(
            downloadWorker: DownloadChaptersWorker,
            contentText: String,
            intent: Intent?,
        ) {
            // On Android O and later a notification needs an existing channel, so the channel is
            // created once and found by its id on later calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "idealfic-download-channel"
                val channel =
                    downloadWorker.notificationManager.getNotificationChannel(channelId)
                if (channel == null) {
                    NotificationChannel(
                        channelId,
                        "Readwell Download Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT,
                    ).run {
                        enableLights(true)
                        lightColor = Color.RED
                        setShowBadge(true)
                        description = "Readwell Download Notifications"
                        downloadWorker.notificationManager.createNotificationChannel(this)
                    }
                }
            }
            if (downloadWorker.notificationBuilder == null) {
                downloadWorker.notificationBuilder = NotificationCompat.Builder(
                    downloadWorker.applicationContext,
                    "idealfic-download-channel",
                ).apply {
                    setShowWhen(false)
                }
            }
            downloadWorker.notificationBuilder?.apply {
                setSmallIcon(R.mipmap.ic_launcher)
                if (intent != null) {
                    val context = downloadWorker.applicationContext
                    // FLAG_IMMUTABLE is available only from Android M, so older versions use
                    // FLAG_CANCEL_CURRENT instead.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    }
                    // The tracking helper gets the same context, request code 102, intent and
                    // flags both before and after the PendingIntent is created.
                    PushAutoTrackHelper.hookIntentGetActivity(context, 102, intent, flags)
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        102,
                        intent,
                        flags,
                    )
                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 102, intent, flags)
                    setContentIntent(pendingIntent)
                }
                setContentTitle(contentText)
                // The notification is dismissed when the user taps it.
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                // A timestamp-based id means each call usually posts a separate notification
                // rather than replacing the previous one.
                val notificationId = System.currentTimeMillis().toInt()
                val notification = build()
                downloadWorker.notificationManager.notify(notificationId, notification)
                PushAutoTrackHelper.onNotify(downloadWorker.notificationManager, notificationId, notification)
            }
        }
    }
}
