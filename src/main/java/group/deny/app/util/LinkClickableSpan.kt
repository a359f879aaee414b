/*
 * Span for tagged text whose click hands the tag's value to the parser's listener and which draws
 * without an underline.
 */
package group.deny.app.util

import android.text.TextPaint
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import span.TouchableSpan

// 标签关联的点击处理
class LinkClickableSpan(
    val parser: TagTextParser,
    val token: TagTextParser.Token,
    val spanIndex: Int,
    normalColor: Int,
    pressedColor: Int
) : TouchableSpan(normalColor, pressedColor, true) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // When the parser has no listener nothing is forwarded, but the tracking call still runs.
        parser.listener?.onTagClick(token.value)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super runs first, so the underline setting here is the last one applied.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
