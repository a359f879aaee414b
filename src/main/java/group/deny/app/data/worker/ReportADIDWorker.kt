/*
 * Reads the device's advertising id from Google Play services on the IO dispatcher, and sends it
 * through the user repository's bindDevice only if it is non-empty and differs from
 * AppConfig.IDENTITY. AppConfig and ServiceLocator take the new id only when the reply's success
 * flag is set. The worker succeeds whenever the bind call completes without error, whatever that
 * flag says.
 */
package group.deny.app.data.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elritix.data.UserDataRepository
import app.config.AppConfig
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ReportADIDWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        val TAG = "ReportADIDWorker"
        "checkAndReportADID: AppConfig.IDENTITY-->" + AppConfig.IDENTITY
        var adId = ""
        withContext(Dispatchers.IO) {
            try {
                adId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                    ?: ""
                // An id made only of zeros and dashes counts as no id
                if (adId.isNotEmpty() && adId.matches(Regex("^[0\\-]+$"))) adId = ""
                Log.d(TAG, "checkAndReportADID: adId-->${adId}")
            } catch (e: Exception) {
                adId = ""
            }
        }
        // An id equal to the stored identity is not sent again, which also yields failure.
        if (adId.isNotEmpty() && adId != AppConfig.IDENTITY) {
            if ((ServiceLocator.provideUserRepository() as UserDataRepository).bindDevice(adId)
                    .doOnSuccess {
                        if (it.success) {
                            AppConfig.updateIdentity(adId)
                            ServiceLocator.updateAdId(adId)
                        }
                    }
                    .ignoreElement()
                    .blockingGet() == null
            ) {
                Result.success()
            } else {
                Result.failure()
            }
        } else {
            Result.failure()
        }
    }
}
