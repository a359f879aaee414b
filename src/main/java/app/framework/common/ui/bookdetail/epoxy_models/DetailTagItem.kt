/*
 * Shows one tag as a clickable chip in the book detail list. A tap hands the tag text currently
 * displayed to listener, then reports the click to Sensors Analytics auto-tracking.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.TagItemBinding

class DetailTagItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: TagItemBinding by lazy {
        TagItemBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_book_detail_tag, this, false)
                .also { addView(it) }
        )
    }

    var listener: ((String) -> Unit)? = null

    /**
     * Taps do nothing until this is called. Because the text is read at tap time, showTag may run
     * before or after it.
     */
    fun bindListeners() {
        binding.root.setOnClickListener { view ->
            listener?.invoke(binding.tag.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun showTag(tag: String) {
        binding.tag.text = tag
    }

    companion object {
        /** The tag's click: hands the shown tag text to the listener. */
        @JvmStatic
        fun onClick(item: DetailTagItem, view: android.view.View) {
            // Same effect as the root's click handler, for callers that hold the item and the
            // clicked view.
            item.listener?.invoke(item.binding.tag.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
