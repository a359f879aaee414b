package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Push Service Provider
 */
object PushProvider {

    /**
     * Insertion order is kept, so providers are queried in the order they were added.
     */
    val providers = LinkedHashMap<String, PushTokenSource>()

    /**
     * Retrieve the token of the device for push notification.
     */
    fun requestPushToken(context: Context, block: (String, String) -> Unit) {
        // Each call starts its own scope on the main thread, running at once when already there,
        // so block is invoked on the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            // Tokens are fetched one at a time; with no providers, block is never invoked.
            for ((tag, provider) in providers) {
                val token = provider.fetchToken()
                block.invoke(tag, token)
            }
        }
    }

    interface PushTokenSource {
        /**
         * Starts the provider's SDK, before any token is asked for; a provider that needs no
         * start keeps this as it is.
         */
        fun setup(context: Context) {}

        /**
         * Register for push notification.
         */
        fun register(context: Context, topics: List<String>)

        /**
         * Subscribe to topics.
         */
        fun subscribeTopics(context: Context, vararg topics: String)

        /**
         * Delete token which registered.
         */
        fun unregister(context: Context)

        /**
         * Retrieve the token of the device for push notification.
         */
        suspend fun fetchToken(): String
    }
}
