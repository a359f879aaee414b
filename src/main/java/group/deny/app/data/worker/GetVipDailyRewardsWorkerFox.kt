/*
 * Claims the daily reward through pickDailyRewardsFox and returns the reward's Data as the work
 * output. It fails when the store balance is not positive or the request emits no value. Unlike
 * GetVipDailyRewardsWorker, it does not check the free-space state first.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.elritix.common.transform.ExceptionTransform
import app.di.ServiceLocator

class GetVipDailyRewardsWorkerFox(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(
  appContext = context,
  params = params
) {
  override suspend fun doWork(): Result {
    if (ServiceLocator.getStoreBalance() <= 0) {
      return Result.failure()
    }
    var outputData: Data? = null
    ServiceLocator.provideBookshelfRepository().also {
      // Waits for the request so the output is known before returning
      it.pickDailyRewardsFox().compose(ExceptionTransform.single())
        .doOnSuccess {
          outputData = it
        }
        .ignoreElement()
        .blockingGet()
    }
    // Runs after the request whether or not a reward was received.
    ServiceLocator.provideVipRepository().updateLastSeen()
    if (outputData == null) {
      return Result.failure()
    }
    return Result.success(outputData!!)
  }
}
