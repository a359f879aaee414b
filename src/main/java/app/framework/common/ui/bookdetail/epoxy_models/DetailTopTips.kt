/*
 * Epoxy model that fills one text view with a tip: a coloured title followed by one of two risk
 * messages chosen by isOrigin, with a custom span from the report word to the end of the text. A
 * touch listener is attached on every bind.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.idealfic.app.R
import app.ui.binding.SingleTextBinding2
import app.framework.common.ui.search.hint.ModeTouchListener
import nc.SpanTouchHelper

@SuppressLint("NonConstantResourceId")
abstract class DetailTopTips(val isOrigin: Boolean) : ViewBindingEpoxyModelWithHolder<SingleTextBinding2>(){

    @EpoxyAttribute
    @JvmField var listenerReport: (() -> Unit)? = null

    override fun SingleTextBinding2.bind() {
        val resources = firstText.context.resources
        val titleTips = resources.getString(R.string.book_detail_content_tip_title)
        val riskTips = resources.getString(if (isOrigin) R.string.book_detail_content_tip_origin else R.string.book_detail_content_tip_not_origin)
        val resultStr = titleTips + riskTips
        firstText.text = SpannableString(resultStr).apply {
            // The colour covers exactly the title characters; for a 6-character title that is
            // indices 0 to 5 of the combined string.
            setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(firstText.context, R.color.color_333333)),
                    0,
                    titleTips.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val reportString = firstText.context.resources.getString(R.string.detail_report_small)
            // Only the first occurrence is used, and the span runs to the end of resultStr, so any
            // text after the report word is covered too; if the word is absent, no span is set.
            // Example: a match at 40 in a 52-character string spans 40 to 51.
            resultStr.indexOf(reportString).let { index ->
                if (index != -1){
                    // The span receives the model instance itself along with two colours.
                    setSpan(
                        DetailTopTipsSpan(this@DetailTopTips, Color.parseColor("#A3A1A6"),
                            Color.parseColor("#FFA9BEE2"))
                        ,index, resultStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // Touches on the tip text are handed to the helper
        val touchHelper = SpanTouchHelper(firstText)
        firstText.setOnTouchListener(ModeTouchListener(touchHelper, 2))
    }
}
