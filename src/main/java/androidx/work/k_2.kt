/*
 * Runs one of two small callbacks chosen by kind, with target and parameter cast to whatever that
 * kind needs. Kind 0 hands the outcome of a ListenableFuture to a suspended
 * CancellableContinuation. Every other kind passes a Task's result to the listener held by a
 * SuccessListenerHolder, under that holder's lock.
 */
package androidx.work

import com.google.common.util.concurrent.ListenableFuture
import tasks.SuccessListenerHolder
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException

/**
 * Runs one of several small callbacks, selected by [kind].
 */
class k_2(val target: Any?, val parameter: Any?, val kind: Int) : Runnable {
    /**
     * The Task becomes target and the holder becomes parameter, the reverse of the argument order
     * here, and kind is fixed to 2.
     */
    constructor(parameter: SuccessListenerHolder<*>, target: Task<*>) :
            this(target, parameter, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val future = parameter as ListenableFuture<*>
                val coroutine = target as kotlinx.coroutines.CancellableContinuation<Any?>
                try {
                    // get() blocks if the future has not finished yet; on a finished future it
                    // returns the value or throws at once.
                    val result = future.get()
                    coroutine.resumeWith(Result.success(result))
                } catch (throwable: Throwable) {
                    // ExecutionException carries the real failure as its cause, so that cause is
                    // unwrapped; a throwable with no cause is passed on as it is.
                    val cause = throwable.cause ?: throwable
                    // Cancellation goes to cancel() instead of resuming with a failure.
                    when (throwable) {
                        is CancellationException -> {
                            coroutine.cancel(cause)
                        }
                        else -> {
                            coroutine.resumeWith(Result.failure(cause))
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here, not just 2.
                val forwardJob = parameter as SuccessListenerHolder<Any?>
                // Reading the listener and calling it under the holder's lock means a listener
                // cleared by another thread under the same lock is not called afterwards; a null
                // listener skips the call.
                synchronized(forwardJob.lock) {
                    forwardJob.listener?.onSuccess((target as Task<*>).getResult())
                }
            }
        }
    }
}
