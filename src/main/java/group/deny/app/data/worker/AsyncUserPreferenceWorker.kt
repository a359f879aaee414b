package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.ServiceLocator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.coroutineScope

/**
 * Asks the server for the reading preferences of the reader's section; once it answers, the locally kept
 * choices are cleared (WorkerConsumer kind 0), so that the server's are the ones used.
 */
class AsyncUserPreferenceWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val store = ServiceLocator.providePreferenceRepository()
        val error = store.fetchDetail(MMKV.defaultMMKV().decodeInt("section", 0))
            .doOnSuccess(WorkerConsumer(store, 0))
            .ignoreElement()
            .blockingGet()
        if (error == null) Result.success() else Result.failure()
    }
}
