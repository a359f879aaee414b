/*
 * Reports the device's advertising ID, together with a distinct ID and a channel ID read from the
 * repository's cache, to the server as a background work job. The cached IDs are checked first,
 * then the advertising ID is fetched, then the job blocks on the report call and turns its outcome
 * into a work result.
 */
package group.deny.common

import android.content.Context
import androidx.appcompat.widget.i_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.applovin.exoplayer2.extractor.misc.ReplyMessageMappers
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elritix.data.UserPreferenceRepository
import kotlinx.coroutines.coroutineScope
import app.di.ServiceLocator

class BindAppIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    var advertisingId: String = ""
    override suspend fun doWork(): Result = coroutineScope {
        val helper = ServiceLocator.provideVipRepository() as UserPreferenceRepository
        val distinctId = helper.dataSource.cacheClient.getString("distinct_id", "")
        val channelId = helper.dataSource.cacheClient.getString("sensors_channel", "")
        // Both cached IDs must be present before anything is reported; returning retry makes
        // WorkManager run the job again later rather than send missing IDs.
        if (distinctId.isBlank() || channelId.isBlank()) {
            return@coroutineScope Result.retry()
        }
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            advertisingId = adInfo.id ?: ""
            // 中文注释：全部由0和-组成的广告ID视为无效。
            if (advertisingId.isNotEmpty() && Regex("^[0\\-]+$").matches(advertisingId)) {
                advertisingId = ""
            }
        } catch (e1: Exception) {
            // 中文注释：获取失败时广告ID保持为空字符串。
        }
        // 中文注释：阻塞等待上报完成，返回值为上报过程中的异常，成功时为null。
        val error = io.reactivex.internal.operators.completable.CompletableFromSingle(
            (helper.dataSource.requestClient.e as ApiService).reportAppId(advertisingId, "", distinctId, channelId)
                .compose(i_2.d)
                .map(ReplyMessageMappers.bindAppIdReply)
        ).blockingGet()
        // A failed report ends the work as failure, which WorkManager does not retry, unlike the
        // blank-ID case above.
        if (error != null) Result.failure() else Result.success()
    }
}
