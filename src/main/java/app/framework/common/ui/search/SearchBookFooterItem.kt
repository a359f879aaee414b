/*
 * Declares an Epoxy footer model bound to SearchMoreBinding, holding a keyword in bookName. It
 * also defines a clickable span type whose clicks are reported to SensorsData tracking.
 */
package app.framework.common.ui.search

import android.graphics.Color
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.SearchMoreBinding
import span.TouchableSpan

abstract class SearchBookFooterItem : ViewBindingEpoxyModelWithHolder<SearchMoreBinding>() {
    lateinit var bookName: String

    init {
        val highlightColor = Color.parseColor("#AB52FF")
        LinkColorSpan(highlightColor)
    }

    override fun SearchMoreBinding.bind() {
        val binding = this

        binding.apply {
            val context = root.context
            val name = bookName
        }
    }

    /**
     * Passes black, the given highlight color and false to TouchableSpan; a click on the span is
     * reported to SensorsData and does nothing else.
     */
    class LinkColorSpan(highlightColor: Int) : TouchableSpan(Color.BLACK, highlightColor, false) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}
