package com.facebook.appevents

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

/**
 * Schedules the app's background work. Each job runs as unique work named after its worker, and
 * REPLACE makes a new request supersede a pending run of the same name.
 */
object k_2 {
    /** Assigned by the application at start, before any job is scheduled. */
    @JvmStatic
    lateinit var b: WorkManager

    val workManager: WorkManager
        get() = b

    val a: k_2
        get() = this

    /** A one-time request for the worker of that simple name. */
    @JvmStatic
    fun c(name: String, data: Data?): WorkRequest {
        // BindAppIdWorker is the one worker of another package.
        val packageName = if (name == "BindAppIdWorker") "group.deny.common" else "group.deny.app.data.worker"
        val workerClass = Class.forName("$packageName.$name").asSubclass(ListenableWorker::class.java)
        val builder = OneTimeWorkRequest.Builder(workerClass)
        if (data != null) {
            builder.setInputData(data)
        }
        return builder.build()
    }

    /** The state of every run of the unique work of that name. */
    @JvmStatic
    fun g(name: String): LiveData<List<WorkInfo>> = b.getWorkInfosForUniqueWorkLiveData(name)

    private fun enqueue(name: String, data: Data? = null) {
        b.beginUniqueWork(name, ExistingWorkPolicy.REPLACE, c(name, data) as OneTimeWorkRequest).enqueue()
    }

    /** Binds the install's ids and channel to the account. */
    @JvmStatic
    fun b() = enqueue("BindAppIdWorker")

    /** Refreshes the ad configuration and the books recommended to a new reader, in the current language. */
    @JvmStatic
    fun e() {
        enqueue("AdsConfigWorker")
        enqueue("NewUserRecommendWorker")
    }

    /** Reports a finished benefit task, such as a share. */
    @JvmStatic
    fun f() = enqueue("FinishBenefitsWorker")

    /** Sets up the first bookshelf of a reader with no account. */
    @JvmStatic
    fun k() = enqueue("InitBookshelfWorker")

    /** Syncs the reading history with the cloud. */
    @JvmStatic
    fun l() = enqueue("BookHistoryPullWorker")

    /** Syncs the bookshelf with the cloud. */
    @JvmStatic
    fun m() = enqueue("BookshelfPullWorker")

    /** Reports the book that was read last. */
    @JvmStatic
    fun n() = enqueue("ReadingReportWorker")

    /** Pushes the bookshelf's local changes (added, deleted, moved books) to the cloud. */
    @JvmStatic
    fun o() = enqueue("BookshelfPushWorker")

    /** Uploads the stored push tokens. */
    @JvmStatic
    fun p() = enqueue("PushRegisterWorker")

    /** Saves the genres that the reader prefers. */
    @JvmStatic
    fun r(ids: IntArray) = enqueue(
        "SaveUserPrefersWorker",
        Data.Builder().putIntArray("extra_prefers", ids).build()
    )
}
