/*
 * Saves the reading preferences passed as an integer array under input key extra_prefers, blocking
 * until the repository call ends. A missing value, or one that is not an integer array, is saved
 * as an empty array. The worker succeeds only when the save completes without error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.preference.network.model.ReadPrefersModel
import app.di.ServiceLocator
import kotlinx.coroutines.coroutineScope
import app.prefers.PrefersRepository

class SaveUserPrefersWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        val prefers = inputData.keyValueMap["extra_prefers"] as? Array<Int>?
        val prefersValue = prefers?.toIntArray() ?: IntArray(0)
        if ((ServiceLocator.providePreferenceRepository() as PrefersRepository)
                .saveReadPrefers(ReadPrefersModel(prefersValue))
                .ignoreElement()
                .blockingGet() == null
        ) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
