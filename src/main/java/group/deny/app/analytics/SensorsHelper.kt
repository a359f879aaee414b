package group.deny.app.analytics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Starts the Sensors Data client at app start: events are tied to the device's distinct id (the
 * prefixed advertising id, or the raw one when it can't be saved) and carry the app's common
 * properties ([AnalyticsSuperProperties]). [AnalyticsTracker] sends through the client set here.
 */
object SensorsHelper {

    fun init(distinctId: String, context: Context) {
        val api = SensorsDataAPI.sharedInstance()
        if (distinctId.isNotBlank()) {
            api.identify(distinctId)
        }
        api.registerDynamicSuperProperties(AnalyticsSuperProperties.instance)
        AnalyticsTracker.sensorsDataApi = api
    }
}
