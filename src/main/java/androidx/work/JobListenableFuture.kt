package androidx.work

import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.futures.a_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * [ListenableFuture] that wraps a running [Job]. Results, listeners and
 * cancellation are delegated to [future].
 *
 * @param <R> The type of result returned by this [ListenableFuture]
 */
class JobListenableFuture<R> : ListenableFuture<R> {
    val future = a_2<R>()
    val job: Job

    constructor(job: Job) {
        this.job = job
        // Only cancellation is passed on to the future. Nothing here sets the future's result when
        // the job ends normally.
        job.invokeOnCompletion { cause ->
            // A cancelled job cancels the wrapped future as well.
            if (cause is CancellationException) {
                future.cancel(true)
            }
        }
    }

    override fun isCancelled(): Boolean {
        return future.c is AbstractFuture.b_2
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.a(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    @Throws(ExecutionException::class, InterruptedException::class)
    override fun get(): R {
        return future.get()
    }

    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): R {
        // Kotlin's indexed-access operator calls get(timeout, unit), so the timeout and
        // TimeoutException come from the future.
        return future[timeout, unit]
    }

    override fun isDone(): Boolean {
        return future.isDone()
    }
}
