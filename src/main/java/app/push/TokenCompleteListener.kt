/*
 * Completion callback that resumes a suspended fetchToken continuation once its token Task
 * finishes.
 */
package app.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenCompleteListener : OnCompleteListener<String> {
    private val continuation: Continuation<String>

    constructor(continuation: Continuation<String>) {
        this.continuation = continuation
    }

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            continuation.resume(task.getResult())
        } else {
            // Failure, including cancellation, resumes with an empty string, so the caller never
            // receives the task's exception.
            continuation.resume("")
        }
    }
}
