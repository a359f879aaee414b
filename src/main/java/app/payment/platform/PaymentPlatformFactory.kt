/*
 * Builds payment clients and an analytics tracker. createPaymentPlatforms maps each known platform
 * name to a new client wired to the given listener. createAnalytics picks the tracker from the
 * fixed build flavor.
 */
package app.payment.platform

import android.content.Context
import app.push.FirebaseAnalyticsTracker
import billing.BillRestoreListener
import group.deny.platform_api.PlatformCallback
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment

internal object PaymentPlatformFactory {

    // Build flavor this app is built for
    private const val FLAVOR: String = "google"

    fun createPaymentPlatforms(
            context: Context,
            paymentListener: BillRestoreListener,
            platforms: List<String>
    ): MutableMap<String, IPaymentClient> {
        val result = mutableMapOf<String, IPaymentClient>()
        // Unknown names are skipped and a repeated name replaces its earlier client, so the map
        // holds at most one client per name. An empty list gives an empty map.
        platforms.forEach {
            // "huawei" and "google_huawei" both build a HuaweiPayment. Each casts the listener to
            // PaymentListener, which throws if it does not implement that type.
            when (it) {
                // 谷歌支付
                "googleplay" -> result[it] = GooglePlayPayment(context).also { pay ->
                    pay.paymentListener = paymentListener
                }

                // 華為支付
                "huawei" -> result[it] = HuaweiPayment(context).also { pay ->
                    val pl: PaymentListener = paymentListener as PaymentListener
                    pay.setPaymentListener(pl)
                }

                // 谷歌支付 + 華為渠道包
                "google_huawei" -> result[it] =
                        HuaweiPayment(context).also { pay ->
                            val pl: PaymentListener = paymentListener as PaymentListener
                            pay.setPaymentListener(pl)
                        }
            }
        }

        return result
    }

    fun createAnalytics(context: Context): PlatformCallback {
        // With FLAVOR fixed to "google", this always returns the Firebase tracker.
        return when (FLAVOR) {
            "google" -> FirebaseAnalyticsTracker(context)
            else -> HwAnalytics(context)
        }
    }
}
