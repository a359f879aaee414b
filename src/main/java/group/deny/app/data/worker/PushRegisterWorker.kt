/*
 * Uploads the saved push token from app preferences to the server through ApiService. It does so
 * only when the settings store has a current record; without one the job succeeds and sends
 * nothing. Each upload is waited on in place, and an error fails the job without a retry.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.elritix.data.UserDataRepository
import app.di.ServiceLocator
import io.reactivex.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.coroutineScope
import prefs.AppPreferences

class PushRegisterWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = ServiceLocator.provideUserRepository() as UserDataRepository
        // A null here means there is no current settings record, so the upload is skipped.
        val it = repository.coreStore.assetPackStore.database.settingsStore().getCurrent()
        if (it != null) {
            // The check compares two equal constants, so it holds and the Firebase upload is the
            // one that runs.
            val isGoogleSupported = "google" == "google"
            if (isGoogleSupported) {
                // A missing token falls back to the empty string and is still uploaded.
                val id = AppPreferences.mPreferences.getString("fcm_token", "") ?: ""
                // Waits for the upload; the error, or null when it succeeded.
                val error = CompletableFromSingle((repository.coreStore.requestClient.e as ApiService).uploadFirebasePushId(id)).blockingGet()
                if (error != null) {
                    return@coroutineScope Result.failure()
                }
            } else {
                val id = AppPreferences.mPreferences.getString("hw_push_token", "") ?: ""
                val error = CompletableFromSingle((repository.coreStore.requestClient.e as ApiService).uploadHuaweiPushId(id)).blockingGet()
                if (error != null) {
                    return@coroutineScope Result.failure()
                }
            }
        }
        // The job also succeeds when no settings record exists.
        return@coroutineScope Result.success()
    }
}
