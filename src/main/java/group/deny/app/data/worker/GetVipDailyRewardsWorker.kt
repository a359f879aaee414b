/*
 * Claims a daily reward in the background and returns the reward's Data as the work output. It
 * fails when the store balance is not positive, when fetchFreeSpace returns an owner whose opening
 * is false, or when the reward request emits no value.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.elritix.common.transform.ExceptionTransform
import app.di.ServiceLocator

class GetVipDailyRewardsWorker(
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
      val owner = ServiceLocator.provideUserRepository().fetchFreeSpace().blockingGet()

      if (owner.opening) {
        // Waits for the request so the output is known before returning
        it.pickDailyRewards().compose(ExceptionTransform.single())
          .doOnSuccess { outputData = it }
          .ignoreElement()
          .blockingGet()
        // Only a successful emission sets outputData, so any other outcome falls through to
        // failure.
        if (outputData != null) {
          return Result.success(outputData!!)
        }
      }
    }
    return Result.failure()
  }
}
