/*
 * Bridges Firebase Messaging to the platform token source: fetchToken suspends on the token Task,
 * while the topic methods issue subscribe or unsubscribe calls on FirebaseMessaging without
 * waiting for their Tasks.
 */
package app.push

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine
import util.ToastUtils

class FirebasePushProvider : PushProvider.PushTokenSource {
    override suspend fun fetchToken(): String {
        // Suspends until TokenCompleteListener resumes the continuation; a failed fetch returns an
        // empty string instead of throwing.
        return suspendCoroutine { continuation ->
            val task: Task<String> = FirebaseMessaging.getInstance().token
            task.addOnCompleteListener(TokenCompleteListener(continuation))
        }
    }

    override fun register(context: Context, topics: List<String>) {
        // One topic operation is queued per topic, so an empty list registers nothing.
        for (topic in topics) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
    }

    /**
     * Drops the two fixed topics all and debug, whatever topics were passed to the other methods.
     */
    override fun unregister(context: Context) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug")
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        // The result is not used.
        ToastUtils.joinLists(ToastUtils.asList(1, 2, 3))
        for (topic in topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }
    }
}
