package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.PushProvider

/**
 * Stand-in for the Huawei flavour's push provider: Huawei Push Kit (HMS) is not served here, so
 * nothing is registered or subscribed and the device has no push token (an empty one).
 */
class HwPushProvider : PushProvider.PushTokenSource {

    override fun register(context: Context, topics: List<String>) {
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
    }

    override fun unregister(context: Context) {
    }

    override suspend fun fetchToken(): String = ""
}
