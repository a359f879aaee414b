/*
 * Fetches the initial-bookshelf recommendations for the cached section and hands the mapped
 * response to ChapterPageHandler and then SwitchConsumer, all on the same repository.
 * ModelMapper.MAPPER_0 filters the response before mapping. If it rejects the response,
 * flatMapSingle has nothing to turn into a Single and signals an error, so the job fails. The
 * blocking wait holds the worker thread until the whole chain ends.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.search.result.ResponseMapper
import com.elritix.data.BookRepository2
import app.di.ServiceLocator
import group.deny.app.reader.ChapterPageHandler
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.coroutineScope
import app.data.mapper.ModelMapper

class InitBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // The cast is what exposes coreStore, whose cache and request clients both drive the
        // request.
        val repository = ServiceLocator.provideTaskRepository() as BookRepository2
        val section = repository.coreStore.cacheClient.getSection()
        // The request is keyed to the reading section held in preferences.
        val request = repository.coreStore.requestClient.fetchRecommend("init_bookshelf", section, null)
            .filter(ModelMapper.MAPPER_0)
            .map { ResponseMapper.mapper25.apply(it) }
            .flatMapSingle { ChapterPageHandler(repository).apply(it) as Single<Any> }
            .doOnSuccess(SwitchConsumer(repository, 24))
        // Waits for the request; the error, or null when it succeeded.
        val it = CompletableFromSingle(request).blockingGet()
        // Any error ends the job as failed with no retry, including one raised by the filter, the
        // handler or the consumer.
        if (it != null) {
            Result.failure()
        } else Result.success()
    }

}
