package app.push

import android.content.Context
import app.framework.common.ads.TaggedCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine
import tasks.ProductModel
import tasks.TokenRunnable
import util.ToastUtils

class FirebasePushProvider : PushProvider.PushTokenSource {
    override suspend fun fetchToken(): String {
        // Suspends until the token task completes. A failed task resumes with an empty string, not
        // an exception.
        return suspendCoroutine { continuation ->
            val messaging = FirebaseMessaging.getInstance()
            val instanceId = messaging.b
            val task: Task<String>
            // When b is null, TokenRunnable is run on h, and the token comes from the completion
            // source's task.
            if (instanceId != null) {
                task = instanceId.getTokenTask()
            } else {
                val source = TaskCompletionSource<String>()
                messaging.h.execute(TokenRunnable(messaging, source, 0))
                task = source.task
            }
            task.addOnCompleteListener(TokenCompleteListener(continuation))
        }
    }

    override fun register(context: Context, topics: List<String>) {
        // One TaggedCallback is queued per topic, so an empty list registers nothing.
        for (topic in topics) {
            FirebaseMessaging.getInstance().i.onSuccessTask(TaggedCallback(topic, 24))
        }
    }

    override fun unregister(context: Context) {
        // Each call starts its own task, so the second does not wait for the first.
        FirebaseMessaging.getInstance().i.onSuccessTask(ProductModel("all"))
        FirebaseMessaging.getInstance().i.onSuccessTask(TaggedCallback("debug", 24))
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        // The result is not used.
        ToastUtils.joinLists(ToastUtils.asList(1, 2, 3))
        for (topic in topics) {
            FirebaseMessaging.getInstance().i.onSuccessTask(ProductModel(topic))
        }
    }
}
