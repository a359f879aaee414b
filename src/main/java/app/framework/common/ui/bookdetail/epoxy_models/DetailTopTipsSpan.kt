/*
 * Clickable text span for detail tips that runs the tips' report callback, if one is set, and then
 * records the click with Sensors analytics.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import span.TouchableSpan

class DetailTopTipsSpan(val tips: DetailTopTips, start: Int, end: Int) :
    TouchableSpan(start, end, true) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        tips.listenerReport?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
