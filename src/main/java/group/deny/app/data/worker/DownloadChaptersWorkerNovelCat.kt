/*
 * Runs as a WorkManager job that downloads a range of a book's chapters one at a time and shows a
 * custom progress notification with a cancel button. doWork reads the book id, name and chapter
 * range from the input data, drops chapters already stored, and calls fetchChapterAccess for each
 * remaining one. On each success, onChapterDownloaded records the id and refreshes the
 * notification. Between chapters the loop polls the shared downloadState, which a stop request (2)
 * or the notification's cancel broadcast (6) changes. Each exit past the download-row check saves
 * the collected chapter ids and writes the row's state; progress updates reuse the views and
 * notification that showDownloadNotification builds first.
 */
package group.deny.app.data.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.bookshelf.AppDatabaseProvider
import app.di.ServiceLocator
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.prediction.ViewFinder
import app.util.toApiException
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.data.BookDataRepository
import com.elritix.data.BookshelfRepository
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import androidx.core.app.NotificationCompat

/**
 * Builder, views, notification and collected ids belong to one worker run. The companion values
 * are shared by every instance and by CancelReceiver.
 */
class DownloadChaptersWorkerNovelCat(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Kept in the companion because CancelReceiver is a nested, non-inner class and can reach only
     * static state. These values also outlive a single worker instance.
     */
    companion object {
        // 2 stops the download, 6 is set when it is cancelled from the notification
        @Volatile
        var downloadState = 0
        /**
         * Written at the start of doWork and used as the notification id by the stop paths,
         * onChapterDownloaded and showCompletedNotification.
         */
        var bookId = 0
    }


    /**
     * Built once per worker and reused, so setOnlyAlertOnce keeps later progress re-posts from
     * alerting again.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * The last built notification. Progress and completion updates re-post this same object
     * instead of building a new one.
     */
    private var notification: Notification? = null
    private var expandedRemoteViews: RemoteViews? = null
    private var smallRemoteViews: RemoteViews? = null

    var cancelReceiver: CancelReceiver? = null
    /**
     * Only successful fetches add to this set. Every save writes the whole set, so it must hold
     * the chapters stored earlier as well as this run's.
     */
    private val downloadedChapterIds = mutableSetOf<Int>()

    private val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override suspend fun doWork(): Result = coroutineScope {
        // Falls back to -1 when the input has no book id. The lookups below then run with that id.
        val bookId = inputData.getInt("book_id", -1)
        val bookName = inputData.getString("book_name") ?: ""
        val totalCount = inputData.getInt("count", 0)
        val endId = inputData.getInt("end_chapter_id", 0)
        val startId = inputData.getInt("start_chapter_id", 0)
        DownloadChaptersWorkerNovelCat.bookId = bookId

        val bookApi = ServiceLocator.provideBookRepository()
        val shelfApi = ServiceLocator.provideOrderRepository()

        // Keeps the book's download row: its state (2 running, 1 to retry, 0 ended) and the count
        // of the book's chapters stored, which the download manager shows.
        fun updateDownloadState(bookId: Int, state: Int, count: Int) {
            val session = (bookApi as BookDataRepository).session
            val records = session.assetPackStore.database.recordDao()
            val uid = session.getBalance()
            // Keeps the row's stored chapterId unchanged and falls back to 0 when there is no row
            // for this book and uid. Only the state, timestamp and count change.
            val chapterId = records.getDownloadEntity(bookId, uid)?.chapterId ?: 0
            records.updateRecord(uid, bookId, chapterId, state, System.currentTimeMillis(), count)
        }

        try {
            val repository = bookApi as BookDataRepository
            val session = repository.session
            val assetPackStore = session.assetPackStore
            val uid = session.getBalance()
            val downloadEntity = (assetPackStore.c as AppDatabaseProvider)
                .database.recordDao().getDownloadEntity(bookId, uid)
            // With no download row for this book and uid, the run returns success before any
            // notification, state change or save.
            if (downloadEntity == null) {
                return@coroutineScope Result.success()
            }

            // Blocks on the chapter list. A null result throws at !!, and the catch below ends the
            // run as success with state 0.
            val chapters = repository.fetchBookList(bookId, false).blockingGet()!!.filterNotNull()
            val chapterStartIndex = chapters.indexOfFirst { it.chapterId == startId }
            val chapterEndIndex = chapters.indexOfFirst { it.chapterId == endId }
            // An id not found in the list widens the range to that end. Example: ids [10, 11, 12,
            // 13], startId 11, endId 99 give indexes 1 and -1, so subList(1, 4) yields 11, 12, 13.
            // A start found after the end makes subList throw, which lands in the catch.
            val subChapters = chapters.subList(max(chapterStartIndex, 0), (if (chapterEndIndex < 0) chapters.size - 1 else chapterEndIndex) + 1)

            val bookDetail = repository.fetchBookDetail(bookId).blockingGet()

            val downloadedIds = repository.getDownloadedChapterIds(bookId).filterNotNull()
            // Seeded with chapters already on disk, so each save writes the full set and not just
            // this run's chapters.
            downloadedChapterIds.addAll(downloadedIds)

            // Example: range 11, 12, 13 with 12 already stored gives [11, 13], so newTotal is 2
            // while the saved count starts from the stored set.
            val chaptersToDownload = subChapters.filter { chapter ->
                !downloadedIds.contains(chapter.chapterId)
            }.map { it.chapterId }

            val newTotal = chaptersToDownload.size
            // Marks the row running (2) before any network call, with the count of chapters
            // already stored.
            updateDownloadState(bookId, 2, downloadedChapterIds.size)
            val downloadCount = newTotal

            if (downloadCount > 0) {
                // The companion value outlives earlier runs, so a leftover 2 or 6 would end this
                // loop before its first chapter without this reset.
                downloadState = 0

                cancelReceiver = CancelReceiver()
                val intentFilter = IntentFilter()
                intentFilter.addAction("cancel_notification_click")
                // Registered before the notification is posted, so a cancel tap from the first
                // progress view already reaches CancelReceiver.
                applicationContext.registerReceiver(cancelReceiver, intentFilter)

                val progressText = applicationContext.getString(R.string.download_page_notification_ing)
                val notificationText = String.format(progressText, bookName)
                showDownloadNotification(notificationText,bookId)

                val shelfRepository = shelfApi as BookshelfRepository
                // True when the book has no records of this type. Only then is syncLocalBooks
                // subscribed, and the loop does not wait for it.
                val isBookInShelf = shelfRepository.getRecordListByType(bookId).blockingFirst().isEmpty()
                if (isBookInShelf){
                    shelfRepository.syncLocalBooks(bookId).subscribe()
                }


                // Fraction of the run at which the next notification refresh is due. It starts at
                // 0 and onChapterDownloaded raises it.
                val progress = Ref.FloatRef()

                for ((index, chapterId) in chaptersToDownload.withIndex()) {
                    // The state is polled only here, before each chapter, so a stop or cancel
                    // takes effect after the chapter being fetched has finished.
                    if (downloadState == 2) {
                        notificationManager.cancel(DownloadChaptersWorkerNovelCat.bookId)
                        repository.saveDownloadedChapterIds(bookId, downloadedChapterIds.toList())
                        updateDownloadState(bookId, 0, downloadedChapterIds.size)
                        cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
                        return@coroutineScope Result.success()
                    }

                    // The cancel case clears the cached history and returns failure, while a stop
                    // returns success. Both save the ids collected so far and write state 0.
                    if (downloadState == 6) {
                        notificationManager.cancel(DownloadChaptersWorkerNovelCat.bookId)
                        repository.saveDownloadedChapterIds(bookId, downloadedChapterIds.toList())
                        updateDownloadState(bookId, 0, downloadedChapterIds.size)
                        repository.clearCachedHistory()
                        cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
                        return@coroutineScope Result.failure()
                    }

                    // blockingGet on the Completable returns the error, or null on success. The
                    // doOnSuccess hook runs before blockingGet returns, so the id is recorded
                    // before the next state check.
                    val error = repository.fetchChapterAccess(
                        bookId,
                        chapterId,
                        false,
                        false
                    ).doOnSuccess {
                        onChapterDownloaded(chapterId, index, progress, newTotal, bookName)
                    }.ignoreElement().blockingGet()
                    if (error != null) {
                        val ex = error.toApiException()
                        // Only code -1 ends the run, with state 1 and Result.retry so WorkManager
                        // runs it again. Any other error skips this chapter without recording it
                        // and moves on to the next.
                        if (ex.code == -1) {
                            notificationManager.cancel(DownloadChaptersWorkerNovelCat.bookId)
                            repository.saveDownloadedChapterIds(bookId, downloadedChapterIds.toList())
                            updateDownloadState(bookId, 1, downloadedChapterIds.size)
                            cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
                            return@coroutineScope Result.retry()
                        }
                    }
                }

                // Reached after the last chapter even when some fetches failed with codes other
                // than -1.
                val completedText = applicationContext.getString(R.string.download_page_notification_success)
                val successText = String.format(completedText, bookName)
                showCompletedNotification(successText)
            }

            // When every chapter in range was already stored, the run skips the notification and
            // comes straight here to save and write state 0.
            repository.saveDownloadedChapterIds(bookId, downloadedChapterIds.toList())
            updateDownloadState(bookId, 0, downloadedChapterIds.size)

            return@coroutineScope Result.success()

        } catch (ex: Exception) {
            // Any exception ends the run as success with state 0, so WorkManager does not run it
            // again. The ids gathered up to the failure are still saved.
            notificationManager.cancel(DownloadChaptersWorkerNovelCat.bookId)
            (bookApi as BookDataRepository).saveDownloadedChapterIds(bookId, downloadedChapterIds.toList())
            updateDownloadState(bookId, 0, downloadedChapterIds.size)
            cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
            return@coroutineScope Result.success()
        }
    }

    /**
     * Called from the doOnSuccess hook for each fetched chapter. It records the id and, at about
     * every tenth of the run, writes the position into both views and re-posts the notification.
     */
    private fun onChapterDownloaded(
        chapterId: Int,
        index: Int,
        progress: Ref.FloatRef,
        totalDownloads: Int,
        bookName: String
    ) {
        runBlocking {
            downloadedChapterIds.add(chapterId)

            val newProgress = progress.element
            // Refreshes when index reaches totalDownloads × progress, and each refresh adds 0.1.
            // Example: with 50 chapters, updates happen at indexes 0, 5, 10 and so on. With 3
            // chapters the thresholds truncate to 0, so every chapter updates. Once progress
            // reaches 1, updates stop.
            if (index >= (totalDownloads * newProgress).toInt() && newProgress < 1f) {
                val messageTemplate = applicationContext.getString(R.string.download_page_notification_ing)
                val notificationText = String.format(messageTemplate, bookName)

                expandedRemoteViews?.let { views ->
                    views.setTextViewText(R.id.book_download_status, notificationText)
                    views.setTextViewText(
                        R.id.book_download_click,
                        applicationContext.getString(R.string.click_to_check_details)
                    )
                    views.setTextViewText(
                        R.id.cancel,
                        applicationContext.getString(R.string.cancel)
                    )
                    views.setViewVisibility(R.id.cancel, View.VISIBLE)
                    views.setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                    views.setViewVisibility(R.id.book_download_click, View.GONE)

                    // The bar shows index + 1 of totalDownloads, which counts position in the
                    // list, so chapters that failed still move it forward.
                    views.setProgressBar(
                        R.id.book_download_progress,
                        totalDownloads,
                        index + 1,
                        false
                    )
                }

                smallRemoteViews?.let { views ->
                    views.setTextViewText(R.id.book_download_status, notificationText)
                    views.setTextViewText(
                        R.id.book_download_click,
                        applicationContext.getString(R.string.click_to_check_details)
                    )
                    views.setTextViewText(
                        R.id.cancel,
                        applicationContext.getString(R.string.cancel)
                    )
                    views.setViewVisibility(R.id.cancel, View.VISIBLE)
                    views.setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                    views.setViewVisibility(R.id.book_download_click, View.GONE)
                    views.setProgressBar(
                        R.id.book_download_progress,
                        totalDownloads,
                        index + 1,
                        false
                    )
                }

                // Posting under the same id replaces the shown notification instead of adding a
                // new one.
                val nm = notificationManager
                nm.notify(DownloadChaptersWorkerNovelCat.bookId, notification)
                PushAutoTrackHelper.onNotify(nm, DownloadChaptersWorkerNovelCat.bookId, notification)
                // Raising the threshold only after a refresh is what spaces the refreshes out.
                progress.element += 0.1f
            }
        }
    }

    /**
     * Called once, before the loop. The first argument is the already formatted status text and is
     * shown as is.
     */
    private fun showDownloadNotification(bookName: String, bookId: Int) {
        // Channels exist only from Android O on, and the channel is created only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("idealfic-download-channel") == null) {
            val channel = NotificationChannel(
                "idealfic-download-channel",
                "ExampleReader Download Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                setShowBadge(true)
                description = "ExampleReader Download Notifications"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Built at most once per worker, so repeated calls keep setOnlyAlertOnce.
        if (notificationBuilder == null) {
            notificationBuilder = NotificationCompat.Builder(applicationContext, "idealfic-download-channel").apply {
                setOnlyAlertOnce(true)
            }
        }

        notificationBuilder?.apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // Fresh views replace any earlier ones. The progress bar starts empty until the first
        // chapter refresh sets its max.
        expandedRemoteViews = RemoteViews(
            applicationContext.packageName,
            R.layout.app_download_custom_notification
        ).apply {
            setProgressBar(R.id.book_download_progress, 0, 0, false)
        }

        expandedRemoteViews?.let { views ->
            views.setTextViewText(R.id.book_download_status, bookName)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            else
                PendingIntent.FLAG_CANCEL_CURRENT
            val cancelIntent = Intent("cancel_notification_click")
            PushAutoTrackHelper.hookIntentGetBroadcast(applicationContext, 1, cancelIntent, flags)
            // Request code 1 and the action-only intent match the one built for the small view.
            // Both cancel buttons therefore send the same broadcast that CancelReceiver listens
            // for.
            val cancelPendingIntent = PendingIntent.getBroadcast(applicationContext, 1, cancelIntent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                cancelPendingIntent,
                applicationContext,
                1,
                cancelIntent,
                flags
            )
            views.setOnClickPendingIntent(R.id.cancel, cancelPendingIntent)
        }

        smallRemoteViews = RemoteViews(
            applicationContext.packageName,
            R.layout.app_download_custom_notification_small
        ).apply {
            setProgressBar(R.id.book_download_progress, 0, 0, false)
        }

        smallRemoteViews?.let { views ->
            views.setTextViewText(R.id.book_download_status, bookName)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE
            else
                0
            val cancelIntent = Intent("cancel_notification_click")
            PushAutoTrackHelper.hookIntentGetBroadcast(applicationContext, 1, cancelIntent, flags)
            val cancelPendingIntent = PendingIntent.getBroadcast(applicationContext, 1, cancelIntent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                cancelPendingIntent,
                applicationContext,
                1,
                cancelIntent,
                flags
            )
            views.setOnClickPendingIntent(R.id.cancel, cancelPendingIntent)
        }

        // Opens the download manager for this book. The same intent backs the status text in both
        // views.
        val intent = Intent(applicationContext, ChapterDownloadManageActivity::class.java).apply {
            putExtra("book_id", bookId)
            setPackage(applicationContext.packageName)
        }

        expandedRemoteViews?.let { views ->
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            else
                PendingIntent.FLAG_CANCEL_CURRENT
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 103, intent, flags)
            val pendingIntent = PendingIntent.getActivity(applicationContext, 103, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                applicationContext,
                103,
                intent,
                flags
            )
            views.setOnClickPendingIntent(R.id.book_download_status, pendingIntent)
        }

        smallRemoteViews?.let { views ->
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            else
                PendingIntent.FLAG_CANCEL_CURRENT
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 103, intent, flags)
            val pendingIntent = PendingIntent.getActivity(applicationContext, 103, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                applicationContext,
                103,
                intent,
                flags
            )
            views.setOnClickPendingIntent(R.id.book_download_status, pendingIntent)
        }

        // Both layouts go into one notification. The field keeps it so later refreshes can re-post
        // it.
        notificationBuilder?.apply {
            setCustomContentView(smallRemoteViews)
            setCustomBigContentView(expandedRemoteViews)
            this@DownloadChaptersWorkerNovelCat.notification = build()
        }

        val nm = notificationManager
        // Uses the bookId parameter as the notification id; doWork passes the same value it stored
        // in the companion.
        nm.notify(bookId, notification)
        PushAutoTrackHelper.onNotify(nm, bookId, notification)
    }

    /**
     * Called once after the loop. It turns the progress notification into a finished one and then
     * unregisters the cancel receiver.
     */
    private fun showCompletedNotification(bookName: String) {
        val intent = Intent(applicationContext, ChapterDownloadManageActivity::class.java).apply {
            putExtra("book_id", DownloadChaptersWorkerNovelCat.bookId)
            setPackage(applicationContext.packageName)
        }

        // Sets the tap action on the stored notification directly, with request code 102, so
        // tapping the body now opens the manager. setAutoCancel on the builder dismisses it on
        // tap.
        notification?.apply {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            else
                PendingIntent.FLAG_CANCEL_CURRENT
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 102, intent, flags)
            val pendingIntent = PendingIntent.getActivity(applicationContext, 102, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                applicationContext,
                102,
                intent,
                flags
            )
            contentIntent = pendingIntent
        }

        // Hides the cancel button and bar and shows the click hint, because a finished download
        // can no longer be cancelled.
        expandedRemoteViews?.let { views ->
            views.setTextViewText(R.id.book_download_status, bookName)
            views.setViewVisibility(R.id.cancel, View.GONE)
            views.setViewVisibility(R.id.book_download_progress, View.GONE)
            views.setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }

        smallRemoteViews?.let { views ->
            views.setTextViewText(R.id.book_download_status, bookName)
            views.setViewVisibility(R.id.cancel, View.GONE)
            views.setViewVisibility(R.id.book_download_progress, View.GONE)
            views.setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }

        val nm = notificationManager
        nm.notify(DownloadChaptersWorkerNovelCat.bookId, notification)
        PushAutoTrackHelper.onNotify(nm, DownloadChaptersWorkerNovelCat.bookId, notification)
        // After this, cancel taps no longer change downloadState. The loop has already ended when
        // this runs.
        cancelReceiver?.let { applicationContext.unregisterReceiver(it) }
    }

    /**
     * Registered dynamically by doWork for the "cancel_notification_click" action that both cancel
     * buttons send.
     */
    class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == "cancel_notification_click") {
                // Sets the cancel value (6). doWork reads it before its next chapter, saves what
                // it has and returns failure.
                downloadState = 6
            }
        }
    }
}
