/*
 * Puts one push provider into the shared PushProvider.providers map under the flavor name. Only
 * "Google" and "Huawei" match exactly, so other names or capitalizations register nothing.
 */
package app.payment.platform

import app.push.FirebasePushProvider
import group.deny.platform_api.PushProvider
import group.deny.platform_huawei.HwPushProvider

internal object PushProviderRegistry {

    fun register(flavorName: String) {
        when (flavorName) {
            "Google" -> {
                PushProvider.providers[flavorName] = FirebasePushProvider()
            }
            "Huawei" -> {
                PushProvider.providers[flavorName] = HwPushProvider()
            }
        }
    }

}
